/*
 * Supplies the program tabs to a pager. Each page is a new ProgramFragment built with its page
 * index, and its title is the string at that same index in TAB_TITLES.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.prisalor.maestrosmusic.R

class TabsPagerAdapter(
    private val mContext: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    companion object {
        /**
         * The order must match the category order that ProgramFragment uses for each index.
         */
        @StringRes
        private val TAB_TITLES = intArrayOf(
            R.string.all,
            R.string.fan_inter,
            R.string.mus_quiz,
            R.string.word_based,
            R.string.celebrities,
            R.string.general,
            R.string.special_days,
            R.string.instruments,
            R.string.rhythms_raagas
        )
    }

    override fun getItem(position: Int): Fragment {
        return ProgramFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mContext.resources.getString(TAB_TITLES[position])
    }

    /**
     * This fixed count must equal the size of TAB_TITLES. A larger count would index past the
     * array in getPageTitle.
     */
    override fun getCount(): Int = 9

    /**
     * Returning POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
     * so all pages are rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
