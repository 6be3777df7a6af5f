/*
 * Runnable that restores a saved layout manager state into the program RecyclerView of a
 * ForYouFragment. Nothing happens when the binding, that recycler or its layout manager is null.
 * Any exception, including a failed cast of the binding, is logged and not rethrown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.os.Parcelable

import com.prisalor.maestrosmusic.databinding.FragmentForYouBinding
import com.prisalor.maestrosmusic.util.AppDataLog

internal class ProgramLayoutRestoreTask(private val state: Parcelable, private val fragment: ForYouFragment) : Runnable {

    override fun run() {
        try {
            val mViewDataBinding = fragment.mViewDataBinding as FragmentForYouBinding?
            if (mViewDataBinding != null && mViewDataBinding.viewRecyclerProgram != null && mViewDataBinding.viewRecyclerProgram.layoutManager != null) {
                mViewDataBinding.viewRecyclerProgram.layoutManager!!.onRestoreInstanceState(state)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
