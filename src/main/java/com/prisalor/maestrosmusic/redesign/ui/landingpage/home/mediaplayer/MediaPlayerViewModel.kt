/*
 * Handles the media player screen's button clicks and download requests. Playback commands go to
 * the shared MediaBrowserHelper transport controls, and repeat and shuffle state is mirrored into
 * MediaBrowserModel. Most actions read mSelectedMedia, which must be set first; if it is null the
 * action throws a NullPointerException that its own catch logs, so nothing else happens.
 * Repository calls deliver their results into the private MutableLiveData fields, which the screen
 * observes through read-only getters. Checks such as isPremiumUser decide whether an action runs
 * or the navigator shows a warning dialog instead.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer

import android.support.v4.media.MediaMetadataCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.data.model.AddDownloadSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.util.AppDataLog

class MediaPlayerViewModel(
    private val userTrackRepository: UserTrackRepository,
    private var mMediaRepository: MediaRepository
) :
    BaseViewModel<MediaPlayerNavigator>() {

    private val TAG = MediaPlayerViewModel::class.java.simpleName
    /**
     * All are created in init; songResponse, addSongResponse and removeSongInDownloadResponse are
     * read through the getters below, while errorResponse receives failures from every repository
     * call in this class.
     */
    private var addSongResponse: MutableLiveData<GenericResponse>
    private var songResponse: MutableLiveData<Song>
    var errorResponse :MutableLiveData<GenericResponse>
    var removeSongInDownloadResponse : MutableLiveData<GenericResponse>


    /**
     * Not changed in this class; onClickPlayPause reads it to choose between pause and play.
     */
    var isPlaying:Boolean = false

    /**
     * The track shown on screen, which the download, playlist, view-more and play actions all
     * read.
     */
    var mSelectedMedia : MediaMetadataCompat? = null

    init{
        songResponse = MutableLiveData()
        addSongResponse = MutableLiveData()
        errorResponse = MutableLiveData()
        removeSongInDownloadResponse = MutableLiveData()
    }

    /**
     * The song is delivered into songResponse, or a failure into errorResponse, instead of being
     * returned.
     */
    internal fun fetchSongByID(songID:String){
        mMediaRepository.fetchSong(songResponse, errorResponse, songID = songID)
    }

    internal val getSongResponseLiveData: LiveData<Song>
        get() = songResponse

    internal val addSongResponseLiveData: LiveData<GenericResponse> get() {
        return addSongResponse
    }

    internal val removeSongFromDownloadResponseLiveData: LiveData<GenericResponse> get() {
        return removeSongInDownloadResponse
    }


    fun onClickAddToPlaylist(){
        try {
            if(isPremiumUser()) {
                // A missing media id throws here and is logged by the catch, so no playlist
                // fragment opens.
                navigator.openPlayListFragment(mSelectedMedia?.description?.mediaId ?: throw java.lang.NullPointerException())
            }else{
                navigator.showWarningDialog(false)
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickBackButton(){
        try {
            navigator.onExit()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickDownload(){
        try {
            if(isDownloadAllowedToUser()) {
                // A track that DownloadProcess already reports as downloaded is skipped with no
                // message; otherwise a request is sent only when the network is connected, and a
                // toast is shown when it is not.
                if (!DownloadProcess.getInstance().isSongDownloaded(mSelectedMedia?.description?.mediaId ?: throw java.lang.NullPointerException())) {
                    if(isNetworkConnected()){
                        addSongToDownload()
                    }else{
                        showToastMessage.postValue("No Internet Connection")
                    }
                }
            }else{
                navigator.showWarningDialog(true)
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickFavourite(){

    }

    fun onClickNext(){
        try {
            MediaBrowserHelper.getInstance().transportControls?.skipToNext()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickPlayPause(){
        try {
            // Pausing is never gated; only starting playback checks the track's FEATURE_NAME extra
            // with isFeatureRestricted.
            if(isPlaying){
                MediaBrowserHelper.getInstance().transportControls?.pause()
            }else{
                // A track whose bundle has no FEATURE_NAME throws here and is logged, so play is
                // not sent.
                if (isFeatureRestricted(mSelectedMedia?.bundle?.getString("FEATURE_NAME") ?: throw java.lang.NullPointerException())) {
                    navigator.showWarningDialog(false)
                }else{
                    MediaBrowserHelper.getInstance().transportControls?.play()
                }
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickPrevious(){
        try {
            MediaBrowserHelper.getInstance().transportControls?.skipToPrevious()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickQueue(){
        try {
            navigator.openQueue()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickRepeat(){
        try {
            // Cycles the mode 0 → 2 → 1 → 0, and any value other than 1 or 2 moves to 2. Each
            // branch sends the same mode to the player and stores it in MediaBrowserModel before
            // the navigator refreshes its repeat view.
            val repeatMode = MediaBrowserModel.getInstance().getRepeatMode()
            when(repeatMode){
                1 ->{
                    MediaBrowserHelper.getInstance().transportControls?.setRepeatMode(0)
                    MediaBrowserModel.getInstance().setRepeatMode(0)
                }
                2 ->{
                    MediaBrowserHelper.getInstance().transportControls?.setRepeatMode(1)
                    MediaBrowserModel.getInstance().setRepeatMode(1)
                }
                else ->{
                    MediaBrowserHelper.getInstance().transportControls?.setRepeatMode(2)
                    MediaBrowserModel.getInstance().setRepeatMode(2)
                }
            }
            navigator.updateRepeat()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickShuffle(){
        try {
            // Toggles from MediaBrowserModel's stored flag, not from the player's state, and
            // writes both sides before the navigator refreshes.
            if (MediaBrowserModel.getInstance().isShuffleEnable) {
                MediaBrowserModel.getInstance().updateShuffle(false)
                MediaBrowserHelper.getInstance().transportControls?.setShuffleMode(0)
            } else {
                MediaBrowserModel.getInstance().updateShuffle(true)
                MediaBrowserHelper.getInstance().transportControls?.setShuffleMode(1)
            }
            navigator.updateShuffle()
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickViewMoreOption(){
        try {
            if(isPremiumUser()) {
                navigator.openViewMoreTransparentActivity(mSelectedMedia ?: throw java.lang.NullPointerException())
            }else{
                navigator.showWarningDialog(false)
            }
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Shows the progress dialog before building the request. The song id is the media id parsed as
     * an Int, so a non-numeric id throws NumberFormatException and is logged. The repository's
     * reply lands in addSongResponse or errorResponse.
     */
    fun addSongToDownload(){
        try {
            navigator.updateProgressDialog(true)
            val addSongInDownloadReqParam = AddDownloadSongReqParam()
            addSongInDownloadReqParam.userId = SPHelper.getInstance().user?.userID ?: throw NullPointerException()
            addSongInDownloadReqParam.songIds.add((mSelectedMedia?.description?.mediaId?.toInt() ?: throw NullPointerException()))
            userTrackRepository.addSongInDownload(addSongResponse, errorResponse, addSongInDownloadReqParam)
        }catch(e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Takes the song id directly, so it does not depend on mSelectedMedia; the reply goes to
     * removeSongInDownloadResponse or errorResponse.
     */
    fun removeSongFromDownload(songID: Int){
        try {
            val addSongInDownloadReqParam = AddDownloadSongReqParam()
            addSongInDownloadReqParam.userId = SPHelper.getInstance().user?.userID ?: throw NullPointerException()
            addSongInDownloadReqParam.songIds.add(songID)
            userTrackRepository.removeSongInDownload(removeSongInDownloadResponse, errorResponse, addSongInDownloadReqParam,false)
        }catch(e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Starts the local download of mSelectedMedia and shows the string DownloadProcess returns as
     * a toast. Posting null afterwards clears addSongResponse, so an observer that subscribes
     * later receives null instead of the old response.
     */
    fun startDownloadSong(){
        try {
            val string = DownloadProcess.getInstance()
                .downloadSong(mSelectedMedia ?: throw java.lang.NullPointerException())
            showToastMessage.postValue(string)
            navigator.updateDownloadOption()
            addSongResponse.postValue(null)
        }catch(e: Exception){
            AppDataLog.TPostExep(e)
        }
    }

}
