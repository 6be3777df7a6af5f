/*
 * Backs the downloaded-songs screen. It turns local download records into MediaMetadataCompat
 * items in mSongs, hands them to the media browser singletons for playback, and asks the
 * repository to fetch or remove downloads, with results reported through LiveData. Comparing
 * playlistId with the playlist id stored in SPHelper decides whether a tap controls the queue
 * already loaded or starts this list as a new queue. mSongs must be filled by
 * convertAndUpdateValuesInModel before selection or playback controls can do anything, because
 * they index into it. validateMissingSongs runs on its own thread, records server songs absent
 * locally as a pending download, and asks the navigator to refresh.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.model.AddDownloadSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.PendingDownloadDetail
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.util.AppDataLog

import pl.droidsonroids.gif.GifDrawable

class DownloadViewModel(
    private val mContext: Context,
    private val mUserTrackRepository: UserTrackRepository
) :
    BaseViewModel<DownloadNavigator>() {
    private val TAG = DownloadViewModel::class.java.simpleName
    /**
     * Animated GIF created by initGifDrawable. It stays null until that call, or if loading the
     * resource throws.
     */
    var mEqualizer: GifDrawable? = null
    private var downloadedSongsResponseLiveData: MutableLiveData<List<Song>> = MutableLiveData()
    private var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    /**
     * Queue handed to the player. It is cleared and rebuilt on each convert call, and
     * onMediaSelected indexes it by queue position.
     */
    val mSongs = ArrayList<MediaMetadataCompat>()
    /**
     * Set from outside this class. onClickPlayPauseButton reads it to choose between pause and
     * play.
     */
    var isPlaying = false
    private var mIndex: Int = 0
    var removeSongInDownloadResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    var mSelectedMediaData: MediaMetadataCompat? = null
    /**
     * Compared with the playlist id saved in SPHelper to tell whether this list is the one
     * currently loaded. It is written back under "PLAYLIST_ID" after a selection.
     */
    var playlistId= ""
    var featureName= ""
    /**
     * One-shot flag. When true, the next selection forces a fresh queue, and the flag then resets
     * to false.
     */
    var replaceNewValuesIntoMediaPlayer = false
    private var errorResponseDownloadedSongs: MutableLiveData<GenericResponse> = MutableLiveData()

    /**
     * These getters expose read-only views of the mutable fields, so UI observers see what the
     * repository posts into them.
     */
    internal
    val getDownloadedSongResponseLiveData: LiveData<List<Song>>
        get() = downloadedSongsResponseLiveData

    internal
    val getDownloadedSongErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponseDownloadedSongs

    internal
    val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    internal
    val removeSongFromDownloadResponseLiveData: LiveData<GenericResponse>
        get() = removeSongInDownloadResponse

    /**
     * Any exception while loading or starting the GIF is logged, not rethrown.
     */
    fun initGifDrawable() {
        try {
            mEqualizer = GifDrawable(mContext.resources, R.drawable.download_gif_anim)
            mEqualizer?.start()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun setIndex(index: Int) {
        this.mIndex = index
    }

    fun getIndex(): Int {
        return mIndex
    }

    /**
     * Each DownloadSong becomes one item. Its media URI is the local path, its album is the given
     * title, and an extra "FEATURE_NAME" key holds "MY_DOWNLOAD". A song that throws is logged and
     * skipped, so with three songs where the second fails, mSongs holds two and later positions
     * shift down by one. A null list leaves mSongs empty.
     */
    fun convertAndUpdateValuesInModel(localMediaSongs: List<DownloadSong>?, title: String) {
        try {
            mSongs.clear()

            if (localMediaSongs != null) {
                for (song in localMediaSongs) {
                    try {
                        AppDataLog.TLog(
                            TAG,
                            "Local Path=" + song.localPath,
                            AppDataLog.NLOG_e
                        )
                        mSongs.add(
                            MediaMetadataCompat.Builder()
                                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id)
                                .putString(
                                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                                    song.artistName
                                )
                                .putString(
                                    MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                    song.imageUrl
                                )
                                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.songName)
                                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI,
                                    song.localPath)
                                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, title)
                                .putString(
                                    "FEATURE_NAME",
                                    "MY_DOWNLOAD"
                                )
                                .build()
                        )

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)

                    }

                }

            }


            // This loop only logs the built items.
            if (mSongs.size > 0) {
                for (item in mSongs) {
                    AppDataLog.TLog(
                        TAG,
                        "Song in ViewModel==> ID= " + item.description.mediaId + " \t SongName=" + item.description.title,
                        AppDataLog.NLOG_e
                    )
                }
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Sends a one-song removal request for the stored user. The outcome lands in
     * removeSongInDownloadResponse or errorResponse. If no user is stored, the !! throws and the
     * exception is logged without any request.
     */
    fun removeSongFromDownload(songId: Int) {
        try {
            var removeSongParam = AddDownloadSongReqParam()
            removeSongParam.userId = SPHelper.getInstance().getUser()?.userID!!
            removeSongParam.songIds.add(songId)
            mUserTrackRepository.removeSongInDownload(
                removeSongInDownloadResponse,
                errorResponse,
                removeSongParam,
                false
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun onMediaSelected(currentQueuePosition: Int) {
        try {
            // A restricted feature shows the warning dialog, and nothing plays.
            if (isFeatureRestricted(featureName)) {
                navigator.showWarningDialog()
                return
            }
            // With an empty mSongs the method does nothing.
            if (mSongs.size > 0) {
                val newMediaItems = mSongs
                val currentPlaylistId = SPHelper.getInstance().getPlaylistId()
                // True when the shown list differs from the stored playlist. In that case the
                // browser model's items are replaced with this list.
                val playlistOfMediaIsNotPlayingSelected =
                    playlistId != currentPlaylistId
                if (playlistOfMediaIsNotPlayingSelected){
                    MediaBrowserModel.getInstance().setMediaItems(newMediaItems)
                }

                val extras = Bundle()
                extras.putInt("MEDIA_QUEUE_POSITION", currentQueuePosition)

                // There are three paths. A forced replace resets the items, flags
                // QUEUE_NEW_PLAYLIST, subscribes from the stored id to this one and plays. The
                // same playlist just plays by media id within the existing queue. A different
                // playlist flags a new queue, subscribes and plays. currentPlaylistId!! throws
                // when no id is stored, and the outer catch logs it.
                if (replaceNewValuesIntoMediaPlayer) {

                    MediaBrowserModel.getInstance().setMediaItems(newMediaItems)
                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    MediaBrowserHelper.getInstance().subscribeToNewPlaylist(
                        currentPlaylistId!!,
                        playlistId)
                    // currentQueuePosition must be within mSongs. An out-of-range index throws,
                    // and the exception is only logged.
                    MediaBrowserHelper.getInstance().getTransportControls()?.playFromMediaId(
                        newMediaItems[currentQueuePosition].description.mediaId,
                        extras
                    )

                    replaceNewValuesIntoMediaPlayer = false

                } else if (playlistId == currentPlaylistId) {

                    MediaBrowserHelper.getInstance().getTransportControls()?.playFromMediaId(
                        newMediaItems[currentQueuePosition].description.mediaId,
                        extras
                    )
                } else {
                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    MediaBrowserHelper.getInstance().subscribeToNewPlaylist(
                        currentPlaylistId!!,
                        playlistId)
                    MediaBrowserHelper.getInstance().getTransportControls()?.playFromMediaId(
                        newMediaItems[currentQueuePosition].description.mediaId,
                        extras
                    )

                }

                // Saving the id marks this list as current. Later play/pause and next taps then
                // control it directly instead of restarting it at position 0.
                SPHelper.getInstance().saveValue(
                    "PLAYLIST_ID",
                    playlistId
                )
                // Pushes the chosen item's metadata at once, without waiting for the player to
                // report it.
                MediaBrowserHelper.getInstance().updateMetaDataImmediately(newMediaItems[currentQueuePosition])
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * If this list is current, it toggles according to isPlaying. Otherwise it starts this list
     * from its first song.
     */
    internal fun onClickPlayPauseButton() {
        try {
            if (playlistId == SPHelper.getInstance().getPlaylistId()) {
                if (isPlaying)
                    MediaBrowserHelper.getInstance().getTransportControls()?.pause()
                else
                    MediaBrowserHelper.getInstance().getTransportControls()?.play()

            } else {
                onMediaSelected(0)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }


    }

    /**
     * A next tap on a list that is not current starts that list at position 0 instead of skipping.
     */
    internal fun onClickNext() {
        try {
            if (playlistId == SPHelper.getInstance().getPlaylistId()) {
                MediaBrowserHelper.getInstance().getTransportControls()?.skipToNext()

            } else {
                onMediaSelected(0)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Fetches only when no pending download details are stored. Otherwise it just refreshes the
     * view. Results go to downloadedSongsResponseLiveData or errorResponseDownloadedSongs.
     */
    fun fetchDownloadedSongs() {
        try {

            if (SPHelper.getInstance().getPendingDownloadDetails() == null) {
                mUserTrackRepository.getDownloadedSongs(
                    downloadedSongsResponseLiveData,
                    errorResponseDownloadedSongs
                )
            } else {
                navigator.refreshView()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * The extra-options screen opens only when isPremiumUser passes. Otherwise the warning dialog
     * is shown.
     */
    fun launchVieWMoreOptionActivity(metadataCompat: MediaMetadataCompat) {
        if (isPremiumUser())
            navigator.openViewMoreTransparentActivity(metadataCompat)
        else {
            navigator.showWarningDialog()
        }
    }

    // Compares the server's downloaded songs with the local ones and stores the missing ones as pending downloads
    fun validateMissingSongs(serverSongs: ArrayList<Song>?) {
        // Each call starts a new thread. The navigator.refreshView call below runs on that thread.
        Thread(Runnable {
            try {
                val completedDownloadList = SPHelper.getInstance().getCompletedDownloadList()
                val downloadReferenceID = SPHelper.getInstance().getDownloadReferenceID()
                val missingSongs = ArrayList<Song>()
                if (serverSongs != null) {
                    for (song in serverSongs) {
                        val songId = song.id
                        val createdDate = song.createdDate
                        var isFound = false
                        if (completedDownloadList != null) {
                            for (downloadSong in completedDownloadList) {
                                // Ids are compared as strings because the server id is converted
                                // with toString. Every matching local entry receives the server's
                                // createdDate, and the loop does not stop at the first match.
                                if (songId.toString() == downloadSong.id) {
                                    downloadSong.createdDate = createdDate
                                    isFound = true
                                }
                            }
                        }
                        // A song whose id is a key in the reference-ID map also counts as present,
                        // so it is not listed as missing.
                        if (!isFound && downloadReferenceID != null
                            && downloadReferenceID.containsKey(songId.toString())) {
                            isFound = true
                        }
                        if (!isFound) {
                            AppDataLog.TLog(
                                TAG,
                                "Song not found in either Downloaded or ReferenceIDMap",
                                AppDataLog.NLOG_d
                            )
                            missingSongs.add(song)
                        }
                        // Writes the local list back after each server song, which persists the
                        // createdDate values copied above.
                        SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", completedDownloadList!!)
                    }
                }
                // These sizes are only logged.
                val localSize = completedDownloadList?.size ?: 0
                val serverSize = serverSongs?.size ?: 0
                AppDataLog.TLog(TAG, "Size of Downloaded Songs in Local=" + localSize, AppDataLog.NLOG_d)
                AppDataLog.TLog(TAG, "Size of Downloaded Songs in Server=" + serverSize, AppDataLog.NLOG_d)
                AppDataLog.TLog(TAG, "Missing Songs Size=" + missingSongs.size, AppDataLog.NLOG_d)
                // Example: five server songs, three matched locally and one in the reference map,
                // leave one missing. That song is saved as a pending detail with both flags false,
                // and the view refreshes. Because a pending detail is now stored, later
                // fetchDownloadedSongs calls refresh instead of fetching. With nothing missing,
                // nothing is written and there is no refresh.
                if (missingSongs.size > 0) {
                    AppDataLog.TLog(
                        TAG,
                        "Created New Pending Song Detail Object and updated in shared preference" + missingSongs.size,
                        AppDataLog.NLOG_d
                    )
                    val pendingDownloadDetail = PendingDownloadDetail()
                    pendingDownloadDetail.isDownloadStarted = false
                    pendingDownloadDetail.isDownloadCompleted = false
                    pendingDownloadDetail.missingSong = missingSongs
                    SPHelper.getInstance().saveValue("PENDING_DOWNLOAD_SONG_DET", pendingDownloadDetail)
                    navigator.refreshView()
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }).start()
    }


}
