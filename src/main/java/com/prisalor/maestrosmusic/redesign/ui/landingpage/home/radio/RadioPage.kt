/*
 * Shows a radio playback screen whose play/pause icon, label and animated GIF follow whether media
 * is playing. The first state comes from the launching intent's IS_PLAYING extra. After that,
 * playback-state callbacks from the shared MediaBrowserHelper set the view model's isPlaying and
 * redraw through updateView. The view model's onClickPlayPause sends play or pause through
 * MediaBrowserHelper, and it closes the page through the RadioPageNavigator exitPage call. The
 * overflow button opens a sleep-timer menu, and an observer on UniversalModel finishes the page
 * through trialPeriodExist. Both registrations made in onCreate are removed in onDestroy.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.ViewModelProviders
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityRadioPageBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.redesign.util.ui.BSSleepTimerMenu
import com.prisalor.maestrosmusic.redesign.util.ui.CustomBSSleepTimer
import com.prisalor.maestrosmusic.util.AppDataLog
import pl.droidsonroids.gif.GifDrawable

class RadioPage : BaseActivity<ActivityRadioPageBinding, RadioPageViewModel>(),
    MediaBrowserHelperCallback, RadioPageNavigator, BSSleepTimerMenu.SleepTimerMenuNavigator {
    private val TAG = RadioPage::class.java.simpleName
    /**
     * Animated GIF shown in viewImageGif; it stays null if loading fails in onCreate, and then
     * startEqualizer and stopEqualizer do nothing.
     */
    private var mRadioPlayerEqualizer: GifDrawable? = null

    override fun getViewModel(): RadioPageViewModel {
            val factory = ViewModelFactory(this)
            return ViewModelProviders.of(this, factory).get(RadioPageViewModel::class.java)
        }

    override fun getBindingVariable(): Int = 12

    override fun getLayoutID(): Int = R.layout.activity_radio_page

    override
    fun isEnableNetworkChangedListener(): Boolean = false

    private fun startEqualizer() {
        try {
            if (mRadioPlayerEqualizer != null) {
                mRadioPlayerEqualizer!!.start()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    private fun stopEqualizer() {
        try {
            if (mRadioPlayerEqualizer != null) {
                mRadioPlayerEqualizer!!.stop()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Redraws the icon, the label and the GIF only from the view model's isPlaying flag and reads
     * no player state itself, so callers must set isPlaying first.
     */
    private fun updateView() {
        try {
            if (mViewModel!!.isPlaying) {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_pause_royal_blue)
                mViewDataBinding?.viewTextPlayPause?.setText(R.string.label_pause)
                startEqualizer()
            } else {
                mViewDataBinding?.viewImagePlayPause?.setImageResource(R.drawable.ic_play_royal_blue)
                mViewDataBinding?.viewTextPlayPause?.setText(R.string.label_play)
                stopEqualizer()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun exitPage() {
        exitPageInBottom()
    }

    /**
     * Back presses take the same exit path as the view model's onClickBack, which calls exitPage
     * through the navigator.
     */
    override fun onBackPressed() {
        exitPage()
    }

    override fun subscribeLiveData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            mViewModel?.setNavigator(this)
            // The navigator, this flag and the GIF are all set before updateView below, so the
            // first drawn icon matches the IS_PLAYING extra, which defaults to false when absent.
            mViewModel?.isPlaying = intent.getBooleanExtra("IS_PLAYING", false)
            mViewModel?.mSelectedMedia = intent.getParcelableExtra("META_DATA")
            // From here on, onPlaybackStateChanged drives the view; the callback is removed again
            // in onDestroy.
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)
            try {
                mRadioPlayerEqualizer = GifDrawable(resources, R.drawable.radio_gif)
                mViewDataBinding?.viewImageGif?.setImageDrawable(mRadioPlayerEqualizer)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }

            updateView()

            // The observer's callback is trialPeriodExist, which finishes this page.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            mViewDataBinding?.viewImageOverFlow?.setOnClickListener {
                try {
                    val mBSSleepTimerMenu = BSSleepTimerMenu()
                    mBSSleepTimerMenu.show(supportFragmentManager, "BSSleepTimerMenu")
                    // Registers this activity as the menu's SleepTimerMenuNavigator, whose
                    // openTimerBottomSheet and handleDialogAction are implemented below.
                    mBSSleepTimerMenu.setSleepTimerMenuNavigator(this@RadioPage)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }

            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        try {
            AppDataLog.TLog(TAG, "onMetadataChanged is Triggered", AppDataLog.NLOG_i)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try {
            AppDataLog.TLog(TAG, "onPlaybackStateChanged() Triggered: PlayBackState=" + playbackStateCompat?.state, AppDataLog.NLOG_d)
            // Only STATE_PLAYING counts as playing; STATE_BUFFERING, STATE_PAUSED or a null state
            // all set isPlaying to false, so updateView shows the play icon and stops the GIF.
            mViewModel?.isPlaying = playbackStateCompat != null && playbackStateCompat.state == PlaybackStateCompat.STATE_PLAYING
            updateView()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {}
    override fun onNetWorkChanged(isConnected: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        try {
            FBAnalytics.trackScreenName(this, "Radio Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun openTimerBottomSheet() {
        try {
            // Shows the custom timer sheet 300 ms later on this thread's looper instead of at
            // once; the outer catch covers creating the Handler, and the inner one covers showing
            // the sheet when it fires.
            Handler().postDelayed({
                try {
                    val bottomSheetDialogFragment = CustomBSSleepTimer()
                    bottomSheetDialogFragment.show(supportFragmentManager, "CustomBSSleepTimer")
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }, 300)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun handleDialogAction(nRequestCode: Int) {}

    /**
     * Called through the free-trial observer registered in onCreate.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
