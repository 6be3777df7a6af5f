/*
 * A bottom sheet where the user picks a sleep timer length on a seek bar and either saves it or
 * turns the timer off. Every seek bar change goes through updateProgressValue, which records the
 * raw progress in timerProgressValue and builds the label text. The Set button later reads
 * timerProgressValue, so it saves whatever position was last recorded. On the first onResume, a
 * delayed task seeds the label from the value stored in UniversalModel. The touch start and stop
 * callbacks widen the label's padding during a drag and then restore it.
 */
package com.prisalor.maestrosmusic.redesign.util.ui

import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.dynamicseekbar.DynamicSeekBarView
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CustomBSSleepTimer : BottomSheetDialogFragment(), SeekBar.OnSeekBarChangeListener {


    /**
     * Makes the seeding in onResume happen only once per fragment instance, so resuming the sheet
     * again does not overwrite a position the user has dragged to.
     */
    private var isFirstTime = true
    /**
     * Raw seek bar progress in the range 0..115, which is the chosen minutes minus 5. Only
     * updateProgressValue writes it.
     */
    private var timerProgressValue = 0

    companion object {
        const val TAG: String = "CustomBSSleepTimer"
    }


    /**
     * Converts dp to pixels with the display density, truncating the result; for example, 6 dp at
     * density 2.0 gives 12 px.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }


    /**
     * Progress is offset by 5, so 0 means 5 minutes. For example, 30 gives pv 35 and "35 mins"; 55
     * gives pv 60 and "1 hr"; 56 gives "1 hr 1 min"; 100 gives pv 105 and "1 hr 45 mins". Zero or
     * negative progress keeps "5 mins". It also stores progress as a side effect.
     */
    private fun updateProgressValue(progress: Int): String {
        var sDynamicText = ""
        try {
            timerProgressValue = progress
            val pv = progress + 5
            sDynamicText = "5 mins"
            // 115 is the seek bar maximum set in onViewCreated. It is special-cased because the
            // general branch would turn pv 120 into "1 hr 60 mins".
            if (progress == 115) {
                sDynamicText = "2 hrs"
            } else if (progress > 0) {
                if (pv >= 60) {
                    sDynamicText = "1 hr"
                    val sub = pv - 60
                    if (sub > 0) {
                        sDynamicText = if (sub == 1) {
                            "1 hr $sub min"
                        } else {
                            "1 hr $sub mins"
                        }
                    }

                } else {
                    sDynamicText = pv.toString() + " mins"
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
            // On any failure the label is empty rather than partial.
            sDynamicText = ""
        }
        return sDynamicText
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_sleep_timer, container, false)

    }


    /**
     * This runs for user drags and for any other progress change alike. Each call updates
     * timerProgressValue through updateProgressValue, so the latest position is what Set saves.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        try {
            // The view is looked up on every call; requireView throws once the view is gone, and
            // that is caught below.
            val dynamicSeekBarView: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
            dynamicSeekBarView?.setInfoText(updateProgressValue(progress), progress)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (isFirstTime) {
                isFirstTime = false
                // The task runs 55 ms later on the current thread's looper. The null check skips
                // it if the view was destroyed in the meantime.
                Handler().postDelayed({
                    if (view == null) return@postDelayed
                    var sleepTimer = UniversalModel.getInstance().sleepTimerInMins
                    var turnOff = true
                    // A negative stored value is what Turn off saves (-1). It hides the Turn off
                    // button and shows progress 0. A stored 0 keeps the button visible but still
                    // takes the "off" label path.
                    if (sleepTimer < 0) {
                        val viewTextTurnOff: AppCompatTextView? = requireView().findViewById(R.id.viewTextTurnOff)
                        viewTextTurnOff?.visibility = View.GONE
                        sleepTimer = 0
                    } else {
                        turnOff = sleepTimer == 0
                        val viewTextTurnOff: AppCompatTextView? = requireView().findViewById(R.id.viewTextTurnOff)
                        viewTextTurnOff?.visibility = View.VISIBLE
                    }
                    // This branch sets the " 5 min" label directly, without updateProgressValue,
                    // so timerProgressValue is left as it is. The else branch does record it: a
                    // stored 25 shows "30 mins" and sets timerProgressValue to 25.
                    if (turnOff) {
                        val dynamicSeekBarView: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
                        dynamicSeekBarView?.setInfoText(" 5 min", 0)
                        val dynamicSeekBarViewNP: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
                        dynamicSeekBarViewNP?.setInfoTextNormalPadding(dp2px(6))
                    } else {
                        val dynamicSeekBarView: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
                        dynamicSeekBarView?.setInfoText(updateProgressValue(sleepTimer), sleepTimer)
                        val dynamicSeekBarViewNP: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
                        dynamicSeekBarViewNP?.setInfoTextNormalPadding(dp2px(6))
                    }
                    AppDataLog.TLog(TAG, "Set Progress: $sleepTimer", AppDataLog.NLOG_d)
                }, 55)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * During a drag the label gets 12 dp padding; onStopTrackingTouch puts back 6 dp.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        try {
            val dynamicSeekBarViewBP: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
            dynamicSeekBarViewBP?.setInfoTextBigPadding(dp2px(12))
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        try {
            val dynamicSeekBarViewNP: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
            dynamicSeekBarViewNP?.setInfoTextNormalPadding(dp2px(6))
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The sheet height is 60% of the second entry returned by getScreenSize; for example,
            // 2000 gives 1200 px. context!! throws if the fragment is detached, and that is caught
            // below.
            val height = (0.60 * Helper.getInstance().getScreenSize(context!!)[1]).toInt()
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            val mainLL: ConstraintLayout = requireView().findViewById(R.id.viewConstraintParent)
            mainLL.layoutParams = lp
            val dynamicSeekBarView: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
            // A maximum of 115 maps the range 0..115 onto 5..120 minutes.
            dynamicSeekBarView?.max = 115
            val dynamicSeekBarViewSBC: DynamicSeekBarView? = requireView().findViewById(R.id.dynamicSeekbar)
            dynamicSeekBarViewSBC?.setSeekBarChangeListener(this)
            val viewTextSet: AppCompatTextView? = requireView().findViewById(R.id.viewTextSet)
            viewTextSet?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        // The stored value is the raw progress, not minutes; onResume reads it
                        // back in that same form.
                        val sTimer = updateProgressValue(timerProgressValue)
                        Toast.makeText(requireContext(), "Sleep Timer set for $sTimer", Toast.LENGTH_SHORT).show()
                        UniversalModel.getInstance().updateSleepTimerDuration(timerProgressValue)
                        dismiss()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
            val viewTextTurnOff: AppCompatTextView? = requireView().findViewById(R.id.viewTextTurnOff)
            viewTextTurnOff?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        Toast.makeText(requireContext(), "Sleep Timer turned off", Toast.LENGTH_SHORT).show()
                        // -1 is the value that onResume treats as timer off.
                        UniversalModel.getInstance().updateSleepTimerDuration(-1)
                        dismiss()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
