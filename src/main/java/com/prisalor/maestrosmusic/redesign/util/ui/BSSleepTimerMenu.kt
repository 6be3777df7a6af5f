/*
 * Shows a short bottom sheet whose single row reads the sleep-timer label, plus the remaining time
 * when a timer is running. Tapping the row closes the sheet and asks the attached navigator to
 * open the timer sheet. Layout sizing, title text and the click handler are all set up in
 * onActivityCreated, after the view from onCreateView exists.
 */
package com.prisalor.maestrosmusic.redesign.util.ui

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BSSleepTimerMenu : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "BSSleepTimerMenu"
    }

    interface SleepTimerMenuNavigator : BaseNavigator {
        fun openTimerBottomSheet()
    }

    /**
     * Optional callback target. While it is null, a tap only dismisses the sheet.
     */
    var sleepTimerMenuNavigator: SleepTimerMenuNavigator? = null
    @JvmName("sleepTimerMenuNavigatorTo") fun setSleepTimerMenuNavigator(navigator: SleepTimerMenuNavigator?) { sleepTimerMenuNavigator = navigator }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // The sheet takes a fifth of the screen height
            val displayMetrics = Helper.getInstance().getScreenSize(context ?: throw NullPointerException())
            // Index 1 of the returned size is used as the height. For example, a height of 2000
            // gives a sheet height of 400.
            val height = (displayMetrics[1] * 0.2).toInt()
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            (requireView().findViewById(R.id.viewConstraintParent) as ConstraintLayout).layoutParams = lp


            val sleepTimerInfo = getString(R.string.sleep_timer)
            // The remaining-time suffix is added only when a timer is on and its difference string
            // is non-empty. Otherwise the plain label is shown.
            if (UniversalModel.getInstance().isSleepTimerOn) {
                var sleepTimerDifference = UniversalModel.getInstance().sleepTimerDifference()
                if (sleepTimerDifference.isNotEmpty()) {
                    (sleepTimerInfo + " - " + sleepTimerDifference).run {
                        val spanSleepTimerTitle = SpannableString(this)
                        val spanBlueForegroundColor = ForegroundColorSpan(Color.WHITE)
                        val spanGreenForegroundColor = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.golden_yellow))
                        spanSleepTimerTitle.setSpan(spanBlueForegroundColor, 0, sleepTimerInfo.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The label is white. Everything from sleepTimerInfo.length onward,
                        // including the " - " separator and the remaining time, is golden yellow.
                        spanSleepTimerTitle.setSpan(spanGreenForegroundColor, sleepTimerInfo.length, this.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        (requireView().findViewById(R.id.viewTextSleeperInfo) as AppCompatTextView?)?.run { text = spanSleepTimerTitle }
                    }
                } else (requireView().findViewById(R.id.viewTextSleeperInfo) as AppCompatTextView?)?.run { text = sleepTimerInfo }
            } else (requireView().findViewById(R.id.viewTextSleeperInfo) as AppCompatTextView?)?.run { text = sleepTimerInfo }

            (requireView().findViewById(R.id.viewBGSleeperInfo) as View?)?.run {
                // The sheet is dismissed before the navigator call, so the timer sheet opens after
                // this menu has been closed.
                this.setOnClickListener {
                    dismiss()
                    sleepTimerMenuNavigator?.openTimerBottomSheet()
                }
            }
        } catch (exception: Exception) {
            // Any failure during setup, such as a missing view, is logged, and the sheet is left
            // as far as it got.
            AppDataLog.TPostExep(exception)
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        return inflater.inflate(R.layout.bottom_sheet_sleep_timer_menu, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
