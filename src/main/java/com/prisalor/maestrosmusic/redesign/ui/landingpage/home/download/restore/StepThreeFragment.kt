/*
 * Shows the third restore step: an animated in-progress screen that switches to a success screen
 * once the saved pending-download record says the download has both started and completed. A
 * java.util.Timer fires on its own thread, and refreshView hands the work to the main-thread
 * handler, which reads the record through SPHelper and updates the bound views. onCreateView
 * starts the gif and the timer, onDestroyView releases the gif, and onDestroy cancels the timer.
 * Polling also stops by itself once the success state is shown.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentRestoreStepThreeBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

import java.util.TimerTask

import pl.droidsonroids.gif.GifDrawable

class StepThreeFragment : BaseFragment<FragmentRestoreStepThreeBinding, RestoreViewModel>() {

    /**
     * Created in onCreateView and set to null in onDestroyView; refreshView reuses it as the
     * in-progress image.
     */
    var mDownloadWIPDrawable: GifDrawable? = null
    /**
     * One timer per fragment instance, cancelled either on success in refreshView or in onDestroy;
     * a cancelled Timer cannot accept new tasks.
     */
    val timer = java.util.Timer()
    /**
     * Bound to the Looper of the thread that constructs the fragment, so posted view updates run
     * there rather than on the timer thread.
     */
    val handler = Handler()

    companion object {
        var TAG = StepThreeFragment::class.java.simpleName

        fun newInstance(): StepThreeFragment {
            val args = Bundle()
            val fragment = StepThreeFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Scoped to the hosting activity, so every step that calls this with the same activity gets
     * the same RestoreViewModel instance; a null baseActivity throws straight away.
     */
    override fun getViewModel(): RestoreViewModel {
        return ViewModelProviders.of(
            baseActivity ?: throw NullPointerException(),
            ViewModelFactory(requireContext())
        ).get(RestoreViewModel::class.java)
    }

    /**
     * Matches the activity scope used in getViewModel.
     */
    override fun isFragmentViewModel() = false

    override fun getBindingVariable() = 14

    override fun getLayoutId() = R.layout.fragment_restore_step_three

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            // Decoded and started before the first poll, so the in-progress branch always has an
            // animating image to show.
            mDownloadWIPDrawable = GifDrawable(resources, R.drawable.download_gif_anim)
            mDownloadWIPDrawable?.start()
            // Poll the pending download state every 6 seconds
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer thread, first after 10 ms and then at a fixed rate of 6000
                    // ms; refreshView only posts to the handler.
                    refreshView()
                }
            }, 10, 6000)
        } catch (e: Exception) {
            // A failure here is logged, and the binding root is still returned.
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Stopping and recycling frees the decoded frames, and nulling the field means a later
            // in-progress refresh sets no drawable instead of a recycled one.
            mDownloadWIPDrawable?.stop()
            mDownloadWIPDrawable?.recycle()
            mDownloadWIPDrawable = null
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Calling cancel again after the success path has already cancelled the timer has no
            // effect.
            timer.cancel()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            ApplicationCallBack.getInstance().trackFragmentScreen("Restore Step3 Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun subscribeLiveData() {

    }

    /**
     * A record with started=true, completed=false and 3 missing songs hides the OK button and
     * shows the gif with the title "3 " plus the suffix string. With both flags true, it shows the
     * success texts, the tick image and the OK button. A null record changes nothing.
     */
    fun refreshView() {
        try {
            handler.post(object : Runnable {
                override fun run() {
                    try {
                        AppDataLog.TLog(TAG, "RefreshView is Triggered", AppDataLog.NLOG_d)
                        // The record is reread on every tick, so a change made elsewhere shows up
                        // within one period.
                        val pendingDownloadDetail = SPHelper.getInstance().getPendingDownloadDetails()
                        if (pendingDownloadDetail != null) {
                            if (pendingDownloadDetail.isDownloadStarted && pendingDownloadDetail.isDownloadCompleted) {
                                mViewDataBinding?.viewButtonOk?.visibility = View.VISIBLE
                                mViewDataBinding?.viewTextDesc?.text = getString(
                                    R.string.step_3_suc_des
                                )
                                mViewDataBinding?.viewTextTitle?.text = getString(R.string.step_3_suc_title)
                                mViewDataBinding?.viewImage?.setImageResource(R.drawable.ic_tick_circle_white)


                                // This stops any further ticks, so the success screen is not
                                // overwritten.
                                timer.cancel()
                            } else {
                                mViewDataBinding?.viewButtonOk?.visibility = View.GONE
                                mViewDataBinding?.viewTextDesc?.text = getString(R.string.step_3_des)
                                // If the list is null, !! throws, and the catch below logs it
                                // while the views keep their previous state.
                                val totalSongsCount = pendingDownloadDetail.missingSong?.size!!
                                mViewDataBinding?.viewTextTitle?.text = totalSongsCount.toString() + " " + getString(R.string.step3_title_suf)
                                mViewDataBinding?.viewImage?.setImageDrawable(mDownloadWIPDrawable)
                            }
                        }

                    } catch (e: java.lang.Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
