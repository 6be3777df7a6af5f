/*
 * Holds the radio page's playing flag and selected media, and turns the back action into a
 * navigator exitPage call and play/pause into MediaBrowserHelper transport commands.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class RadioPageViewModel(
    private val mContext: Context
) : BaseViewModel<RadioPageNavigator>() {
    private val TAG = RadioPageViewModel::class.java.simpleName
    var isPlaying: Boolean = false
    var mSelectedMedia: MediaMetadataCompat? = null


    fun onClickBack() {
        try {
            navigator!!.exitPage()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Chooses from the cached isPlaying flag, which changes only when the activity's playback
     * callback reports a new state; with no transport controls, ?. skips the call.
     */
    fun onClickPlayPause() {
        try {
            if (isPlaying) {
                MediaBrowserHelper.getInstance().transportControls?.pause()
            } else {
                MediaBrowserHelper.getInstance().transportControls?.play()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
