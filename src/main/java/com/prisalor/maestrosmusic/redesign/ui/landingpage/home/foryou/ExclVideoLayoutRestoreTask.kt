/*
 * Runnable that restores a saved layout manager state into the exclusive video RecyclerView of a
 * ForYouFragment. It does nothing when the binding, the recycler or its layout manager is null.
 * Any exception, including a failed cast of the binding, is only logged.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.os.Parcelable

import com.prisalor.maestrosmusic.databinding.FragmentForYouBinding
import com.prisalor.maestrosmusic.util.AppDataLog

internal class ExclVideoLayoutRestoreTask(private val state: Parcelable, private val fragment: ForYouFragment) : Runnable {

    override fun run() {
        try {
            val mViewDataBinding = fragment.mViewDataBinding as FragmentForYouBinding?
            if (mViewDataBinding != null && mViewDataBinding.viewRecyclerExclVideo != null && mViewDataBinding.viewRecyclerExclVideo.layoutManager != null) {
                mViewDataBinding.viewRecyclerExclVideo.layoutManager!!.onRestoreInstanceState(state)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
