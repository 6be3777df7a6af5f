/*
 * Supplies the four home tabs to a ViewPager. getItem creates a new fragment for each position,
 * and getPageTitle looks up the matching title in TAB_TITLES. The when branches and the array must
 * therefore stay in the same order.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home

import android.content.Context

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.AlbumListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.artist.ArtistListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic.MyMusicFragment
import com.prisalor.maestrosmusic.util.AppDataLog

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to one of the home tabs.
 */

class TabsPagerAdapter(private val mContext: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override
    /**
     * Every position from 3 upward falls to the else branch, so position 3 gives
     * ArtistListFragment.
     */
    fun getItem(position: Int): Fragment {
        AppDataLog.TLog("TabsPagerAdapter", "getItem=" + position, AppDataLog.nLOG_i)
        return when (position) {
            0 -> ForYouFragment.newInstance()
            1 -> MyMusicFragment.newInstance()
            2 -> AlbumListFragment.newInstance()
            else -> ArtistListFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes TAB_TITLES directly, so a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return mContext.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        // Must match the size of TAB_TITLES and the cases in getItem.
        return 4
    }

    companion object {

        @StringRes
        private val TAB_TITLES = intArrayOf(
                R.string.for_you,
                R.string.my_music,
                R.string.album,
                R.string.artists)
    }
}
