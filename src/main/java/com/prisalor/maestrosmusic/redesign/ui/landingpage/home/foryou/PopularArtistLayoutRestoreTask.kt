/*
 * Runnable that restores a saved layout manager state into the popular artist RecyclerView of a
 * ForYouFragment. It skips the restore when the binding, the recycler or its layout manager is
 * null. Any exception, such as a failed binding cast, is logged instead of thrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.os.Parcelable

import com.prisalor.maestrosmusic.databinding.FragmentForYouBinding
import com.prisalor.maestrosmusic.util.AppDataLog

internal class PopularArtistLayoutRestoreTask(private val state: Parcelable, private val fragment: ForYouFragment) : Runnable {

    override fun run() {
        try {
            val mViewDataBinding = fragment.mViewDataBinding as FragmentForYouBinding?
            if (mViewDataBinding != null && mViewDataBinding.viewRecyclerPopularArtist != null && mViewDataBinding.viewRecyclerPopularArtist.layoutManager != null) {
                mViewDataBinding.viewRecyclerPopularArtist.layoutManager!!.onRestoreInstanceState(state)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
