/*
 * Backs the bottom mini player. A tap on the bar picks a screen from the selected media's
 * PLAYER_TYPE, and play/pause sends a command through the shared MediaBrowserHelper transport
 * controls. updateUserTrack reports a song for the stored user through the repository. The click
 * handlers log and swallow exceptions.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.bottomplayer

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.UserTrackResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class MCFragmentViewModel(private val mContext: Context, private val mUserTrackRepository: UserTrackRepository) : BaseViewModel<MCNavigator>() {
    var mSelectedMedia:MediaMetadataCompat?=null
    private val TAG = MCFragmentViewModel::class.java.simpleName
    private var userTrackResponse = MutableLiveData<UserTrackResponse>()
    private var errorResponse = MutableLiveData<GenericResponse>()
    /**
     * Nothing here changes isPlaying. The view must keep it in step with playback, or the button
     * sends the opposite command.
     */
    var isPlaying = true

    fun onClickFavourite() {
        try {
            navigator.onClickFavourite()
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickParent() {
        try {
            // RADIO opens the radio page and LIVE_PROGRAM opens the program page. Any other value,
            // a missing bundle or no selected media opens the full player.
            if (mSelectedMedia?.bundle?.get("PLAYER_TYPE")=="RADIO"){
                navigator.launchRadioPage()
            }
            else if (mSelectedMedia?.bundle?.get("PLAYER_TYPE")=="LIVE_PROGRAM"){
                navigator.launchProgramPage()
            }else{
                navigator.launchMediaPlayerActivity()
            }
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickPlayPause() {
        try {
            if (isPlaying) {
                MediaBrowserHelper.getInstance().transportControls?.pause()
            } else
                MediaBrowserHelper.getInstance().transportControls?.play()
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    internal fun updateUserTrack(songID: Int) {
        // Needs a stored user: a null userID throws at the !! below before the repository is
        // called.
        val userId = SPHelper.getInstance().user?.userID
        mUserTrackRepository.updateUserTrack(userTrackResponse, errorResponse, userId!!, songID)
    }

}
