/*
 * Backs the home "for you" screen: it asks the repositories for home, start-of-day and user data,
 * and exposes each result as read-only LiveData for the view to observe. It also turns taps into
 * navigator calls or playback requests. Feature-gated taps first call isFeatureRestricted with a
 * feature key and show a warning dialog instead of opening anything. Every playback path compares
 * its playlist id with the one stored in SPHelper under PLAYLIST_ID. With the same id it plays
 * from the current queue; with a different id it replaces the media items, subscribes to the new
 * playlist, plays, and then stores the new id. todayspecial and songOfDay are public and never
 * assigned in this class, so the handlers that read them only act once a caller has set them.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Home
import com.prisalor.maestrosmusic.redesign.data.model.LiveProgram
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.model.StartOfDay
import com.prisalor.maestrosmusic.redesign.data.model.TodaySpecial
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_d
import com.prisalor.maestrosmusic.util.AppDataLog.PostExcepCase
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep

/**
 * mContext is used only to resolve string resources for titles and metadata; navigator and
 * showToastMessage come from BaseViewModel.
 */
class ForYouViewModel(val mContext: Context, val mediaRepository: MediaRepository, private val userRepository: UserRepository) :
        BaseViewModel<ForYouNavigator>() {

    private val TAG = ForYouViewModel::class.java.simpleName
    /**
     * The repository receives this private mutable holder and fills it. Observers see it only
     * through getHomeResponseLiveData, so outside code cannot post into it.
     */
    private var homeResponseLiveData = MutableLiveData<Home>()
    private var sodResponseLiveData = MutableLiveData<StartOfDay>()
    /**
     * All three fetches share this one public error holder, so a failure from any of them lands on
     * the same stream.
     */
    var errorResponse = MutableLiveData<GenericResponse>()
    private var userResponseLiveData = MutableLiveData<User>()
    /**
     * These saved positions live as long as this ViewModel, but no code in this class reads or
     * writes them.
     */
    var popArtistCurrentPosition: Parcelable? = null
    var programCurrentPosition: Parcelable? = null
    var scrollViewScrollPosition = 0
    var exclVideoCurrentPosition: Parcelable? = null
    /**
     * Read by onClickSOD; while it is null, that handler only logs and plays nothing.
     */
    var songOfDay: Song? = null

    /**
     * Read by the trending, song-of-day and album-of-day handlers, which match entries by
     * featureID 4, 5 and 2 respectively.
     */
    var todayspecial: List<TodaySpecial>? = null

    /**
     * Only exceptions thrown while starting the request are caught here; the result or the error
     * arrives later through the LiveData passed in.
     */
    fun fetchHome() {
        try {
            mediaRepository.getHome(homeResponseLiveData, errorResponse)
        } catch (exp: java.lang.Exception) {
            TPostExep(exp)
        }
    }

    fun fetchStartOfDay() {
        try {
            mediaRepository.startOfDay(sodResponseLiveData, errorResponse)
        } catch (exp: java.lang.Exception) {
            TPostExep(exp)
        }
    }

    /**
     * Unlike the other two fetches, this one has no try/catch, so anything thrown by getUser
     * reaches the caller.
     */
    fun fetchUser() {
        userRepository.getUser(userResponseLiveData, errorResponse)
    }

    internal val getUserResponseLiveData: LiveData<User>
        get() = userResponseLiveData

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
            get() = errorResponse

    internal val getHomeResponseLiveData: LiveData<Home>
        get() = homeResponseLiveData

    internal val getStartOfDayResponseLiveData: LiveData<StartOfDay>
        get() = sodResponseLiveData

    override fun onCleared() {
        super.onCleared()
    }

    fun onClickAppIssues() {
        try {
            navigator.openAppIssue()
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun onClickDownload() {
        try {
            // Downloads pass true to showWarningDialog, while every other restricted feature here
            // passes false.
            val checkFeatureRestricted: Boolean = isFeatureRestricted("MY_DOWNLOAD")
            if (checkFeatureRestricted) navigator.showWarningDialog(true) else navigator.openDownloadListFragment()
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun onClickFavourite() {
        try {
            val checkFeatureRestricted: Boolean = isFeatureRestricted("MY_FAVOURITE")
            // The subtitle is the current count of favourite ids; for example, 3 ids give "3
            // songs". The empty id argument means no single album is meant.
            if (checkFeatureRestricted) navigator.showWarningDialog(false) else navigator.openAlbumDetailPage("FAVOURITE",
                    mContext!!.getString(R.string.my_favour),
                    UniversalModel.getInstance().getOverAllfavouriteSongsID().size.toString() + " songs", "", "MY_FAVOURITE")
        } catch (exp: Exception) {
            TPostExep(exp)
        }

    }

    fun onClickFeedback() {
        try {
            navigator.openFeedback()
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun onClickNotification() {
        try {
            navigator.openNotificationHistory()
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun onClickOtherLang() {
        try {
            navigator.openOtherLang()
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun onClickPlaylist() {
        try {
            val checkFeatureRestricted: Boolean = isFeatureRestricted("MY_PLAYLIST")
            if (checkFeatureRestricted) navigator.showWarningDialog(false) else navigator.openPlayList()
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun onClickRadio() {
        try {
            // The live stream URI and the icon base come from two different stored base URL slots.
            val liveRadioMediaFile: String = SPHelper.getInstance().getBaseUrl(3)
            val song_baseURl: String = SPHelper.getInstance().getBaseUrl(0)

            val metadata = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "LIVE_RADIO")
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mContext.getString(R.string.mm_radio_desc))
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, song_baseURl + "no_image.jpg")
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mContext.getString(R.string.mm_rad))
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, liveRadioMediaFile)
                    .putString("PLAYER_TYPE", "RADIO")
                    .putString("FEATURE_NAME", "RADIO")
                    .build()
            // The fixed id LIVE_RADIO means repeated taps, while radio is the stored playlist,
            // replay from the existing queue instead of rebuilding it.
            onMediaSelected("LIVE_RADIO", metadata, 0)
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    /**
     * Every entry with featureID 4 opens a detail page, so several matches open several pages in
     * turn. A null featureID or a null title throws inside the inner try; that entry is logged and
     * the loop goes on.
     */
    fun onClickTrendingSong() {
        try {
            if (todayspecial != null) {
                for (i in todayspecial!!) {
                    try {
                        if (i.featureID!! == 4) {
                            var randomImageName: String = ""
                            if (i.images != null && i.images!!.size > 0) {
                                // rotate through the images using the stored random index
                                val imgSize = i.images!!.size
                                val random_size = SPHelper.getInstance().getIntValue("RANDOM_INDEX")
                                // The stored index wraps over the image list; for example,
                                // RANDOM_INDEX 7 with 3 images gives 7 % 3 = 1, the second image.
                                val finalPosition = random_size % imgSize
                                randomImageName = i.images!![finalPosition]
                            }
                            // The chosen image name is stored before navigating; it stays an empty
                            // string when the entry has no images.
                            UniversalModel.getInstance().updateSelectedImageName(randomImageName)
                            // Trending passes title then subtitle, while onClickAOD passes the
                            // same two fields in the opposite order.
                            navigator.openAlbumDetailPage("TRENDING_SONG", i.title!!, i.subtilte!!, i.id!!.toString(), "TRENDING_SONG")
                        }
                    } catch (exp: java.lang.Exception) {
                        TPostExep(exp)
                    }
                }
            } else {
                PostExcepCase("Still Home Page Response is not downloaded")
            }
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    /**
     * Picks an icon from featureID 5 entries, falls back to the song's own image, and plays the
     * song as a one-item playlist.
     */
    fun onClickSOD() {
        try {
            if (songOfDay != null) {
                val infoHelper = Helper.getInstance()
                // The property is copied into a local val so the rest of the block works with a
                // non-null value.
                val songOfDay = songOfDay!!
                val artistName = infoHelper.extractArtistNameFromSong(songOfDay.artistName)
                val song_baseURl: String = SPHelper.getInstance().getBaseUrl(0)
                val web_logo_url: String = SPHelper.getInstance().getBaseUrl(1)

                var randomImageName: String = ""

                if (todayspecial != null) {
                    for (i in todayspecial!!) {
                        try {
                            // If several entries match, each one overwrites randomImageName, so
                            // the last match with images wins.
                            if (i.featureID!! == 5) {
                                if (i.images != null && i.images!!.size > 0) {
                                    // rotate through the images using the stored random index
                                    val imgSize = i.images!!.size
                                    val random_size = SPHelper.getInstance().getIntValue("RANDOM_INDEX")
                                    val finalPosition = random_size % imgSize
                                    randomImageName = i.images!![finalPosition]
                                }
                            }
                        } catch (exp: java.lang.Exception) {
                            TPostExep(exp)
                        }
                    }
                }

                // Used when todayspecial is null or has no featureID 5 entry with images; a null
                // imageName leaves the icon URI as the bare base URL.
                if (randomImageName.isEmpty()) randomImageName = songOfDay.imageName ?: ""

                // The icon URI is built from base slot 0 plus the image name, and the media URI
                // from base slot 1 plus the media name.
                val metadata = MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, songOfDay.id.toString())
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artistName)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, song_baseURl + randomImageName)
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songOfDay.songName)
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, web_logo_url + songOfDay.mediaName)
                        .putString("PLAYER_TYPE", "SONG")
                        .putString("FEATURE_NAME", "SOD")
                        .build()
                // The playlist id carries the song id; for example, id 42 gives "SOD_42". A new
                // song of the day therefore rebuilds the queue, while the same song replays within
                // the current one.
                onMediaSelected("SOD" + "_" + songOfDay.id.toString(), metadata, 0)
            } else {
                PostExcepCase("Still Home Page Response is not downloaded")
            }
        } catch (exp: java.lang.Exception) {
            TPostExep(exp)
        }

    }


    /**
     * Same scan as onClickTrendingSong, but for featureID 2, opening an album page with the AOD
     * feature name.
     */
    fun onClickAOD() {
        try {
            if (todayspecial != null) {
                for (i in todayspecial!!) {
                    try {
                        if (i.featureID!! == 2) {
                            var randomImageName: String = ""
                            if (i.images != null && i.images!!.size > 0) {
                                // rotate through the images using the stored random index
                                val imgSize = i.images!!.size
                                val random_size = SPHelper.getInstance().getIntValue("RANDOM_INDEX")
                                val finalPosition = random_size % imgSize
                                randomImageName = i.images!!.get(finalPosition)

                            }
                            UniversalModel.getInstance().updateSelectedImageName(randomImageName)
                            navigator.openAlbumDetailPage("ALBUM", i.subtilte!!, i.title!!, i.id!!.toString(), "AOD")
                        }
                    } catch (exp: java.lang.Exception) {
                        TPostExep(exp)
                    }
                }
            } else {
                PostExcepCase("Still Home Page Response is not downloaded")
            }
        } catch (exp: java.lang.Exception) {
            TPostExep(exp)
        }
    }


    /**
     * Plays mediaItems[queuePosition] under the fixed playlist id LIVE_PROG_ALL. A queuePosition
     * outside mediaItems throws, and the exception is caught and logged.
     */
    fun onClickRaajathiRaja(queuePosition: Int, mediaItems: List<MediaMetadataCompat>, songBaseUrl: String, imageBaseUrl: String) {
        try {
            val checkFeatureRestricted: Boolean = isFeatureRestricted("LIVE_PROGRAM")
            if (checkFeatureRestricted) {
                navigator.showWarningDialog(false)
            } else {
                val recentlyPlayedPlaylist: String? = SPHelper.getInstance().getPlaylistId()

                // The queue is replaced only when switching from another playlist. When
                // LIVE_PROG_ALL is already stored, the passed list is used only to look up the
                // media id to play.
                if ("LIVE_PROG_ALL" != recentlyPlayedPlaylist) {
                    MediaBrowserModel.getInstance().setMediaItems(mediaItems)
                }
                // The live-program sort is reset to 1 on every tap, before playback starts.
                UniversalModel.getInstance().setLiveProgramSort(1)

                val extras = Bundle()
                extras.putInt("MEDIA_QUEUE_POSITION", queuePosition)

                if ("LIVE_PROG_ALL".equals(recentlyPlayedPlaylist)) {

                    val mediaControllerCompat = MediaBrowserHelper.getInstance().getTransportControls()
                    if (mediaControllerCompat != null) mediaControllerCompat!!.playFromMediaId(mediaItems.get(queuePosition).description.mediaId, extras)

                } else {

                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    // If no playlist id has been stored yet, the !! throws here. The exception is
                    // logged, nothing plays, and PLAYLIST_ID stays unchanged.
                    MediaBrowserHelper.getInstance().subscribeToNewPlaylist(recentlyPlayedPlaylist!!, "LIVE_PROG_ALL")

                    val mediaControllerCompat = MediaBrowserHelper.getInstance().getTransportControls()
                    if (mediaControllerCompat != null) mediaControllerCompat!!.playFromMediaId(mediaItems.get(queuePosition).description.mediaId, extras)
                }
                // Saved after the play request, so the next tap finds LIVE_PROG_ALL and takes the
                // reuse path.
                SPHelper.getInstance().saveValue("PLAYLIST_ID", "LIVE_PROG_ALL")

            }
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    fun onClickRecentlyPlayed() {
        try {
            val checkFeatureRestricted: Boolean = isFeatureRestricted("RECENTLY_PLAYED")
            if (checkFeatureRestricted) navigator.showWarningDialog(false) else {

                // The count drives the subtitle: 1 gives "1 song", 5 gives "5 songs", and zero or
                // a negative count falls to the fixed text below.
                val intValue = SPHelper.getInstance().getIntValue("COUNT_RECENTLY_PLAYED")
                var stringPlay = ""
                if (intValue > 0) {
                    stringPlay = if (intValue == 1) {
                        "$intValue song"
                    } else {
                        "$intValue songs"
                    }
                } else {
                    stringPlay = "O song"
                }

                navigator.openAlbumDetailPage("RECENTLY_PLAYED", mContext.getString(R.string.recently_played), stringPlay, "", "RECENTLY_PLAYED")
            }
        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    /**
     * Copies profile fields from the fetched user onto the stored user and saves it under
     * USER_INFO. If fetchUser has not delivered a value yet, the first !! throws and nothing is
     * saved. The same happens when no stored user exists, since the save then throws.
     */
    fun updateUserDateInSP() {
        try {
            val user = userResponseLiveData.value!!

            var userTemp = SPHelper.getInstance().getUser()
            if (userTemp != null) userTemp.name = user.name
            if (userTemp != null) userTemp.dob = user.dob
            if (userTemp != null) userTemp.gender = user.gender
            if (userTemp != null) userTemp.email = user.email
            if (userTemp != null) userTemp.paymentDetails = user.paymentDetails
            if (userTemp != null) userTemp.rdays = user.rdays
            if (userTemp != null) userTemp.isVipCode = user.isVipCode

            // The mobile number is overwritten only when the fetched one is non-empty, so an empty
            // number from the response keeps the stored one.
            if (user.mobileNumber.length > 0) {
                if (userTemp != null) userTemp.mobileNumber = user.mobileNumber
            }
            SPHelper.getInstance().saveValue("USER_INFO", userTemp!!)

        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }

    /**
     * Shared playback entry for radio and song of the day; onClickRaajathiRaja repeats the same
     * steps inline with a list. A null mediaItem only posts a toast.
     */
    private fun onMediaSelected(categoryplaylistId: String, mediaItem: MediaMetadataCompat?, queuePosition: Int) {
        try {
            if (mediaItem != null) {
                AppDataLog.TLog(TAG, "onMediaSelected() Triggered = " + mediaItem.description.mediaId!!, NLOG_d)
                //check media item is not is previously played one. if not, then we need to advise to MediaBrowser, Items are altered.
                val playlistId = SPHelper.getInstance().getPlaylistId()
                // Media items are replaced only when the requested playlist differs from the
                // stored one; the same check below decides between the reuse path and the switch
                // path.
                if (categoryplaylistId != playlistId) {
                    MediaBrowserModel.getInstance().setMediaItems(mediaItem)
                }
                //addtional information to pass as bundle
                val extras = Bundle()
                extras.putInt("MEDIA_QUEUE_POSITION", queuePosition)

                if (categoryplaylistId == playlistId) {
                    val mediaControllerCompat = MediaBrowserHelper.getInstance().getTransportControls()
                    if (mediaControllerCompat != null) mediaControllerCompat!!.playFromMediaId(mediaItem.description.mediaId, extras)
                } else {

                    // The QUEUE_NEW_PLAYLIST flag is added only on the switch path. A null stored
                    // playlist id makes the !! below throw, so the first play with nothing stored
                    // is logged and skipped.
                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    MediaBrowserHelper.getInstance().subscribeToNewPlaylist(playlistId!!, categoryplaylistId)

                    val mediaControllerCompat = MediaBrowserHelper.getInstance().getTransportControls()
                    if (mediaControllerCompat != null) {
                        mediaControllerCompat.playFromMediaId(mediaItem.description.mediaId, extras)
                    }
                }
                // Written last, so the next call compares against the playlist just requested.
                SPHelper.getInstance().saveValue("PLAYLIST_ID", categoryplaylistId)

            } else {
                showToastMessage.postValue("Select something to play")
            }

        } catch (exp: Exception) {
            TPostExep(exp)
        }
    }


    /**
     * Maps each live program to playback metadata, with the icon taken from imageBaseUrl and the
     * media from songBaseUrl; note that onClickRaajathiRaja takes these two URLs in the opposite
     * order. A null programDate throws straight out of this method, since there is no try/catch
     * here. An empty input gives an empty list.
     */
    fun convertLiveProgramIntoMetaData(
            programs: MutableList<LiveProgram>,
            imageBaseUrl: String, songBaseUrl: String): MutableList<MediaMetadataCompat> {
        val list = ArrayList<MediaMetadataCompat>()

        for (program in programs) {
            val metadata = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, program.id.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageBaseUrl + program.imageName)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, program.name)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, songBaseUrl + program.fileName)
                    .putString("PLAYER_TYPE", "LIVE_PROGRAM")
                    .putString("FEATURE_NAME", "LIVE_PROGRAM")
                    .putString("TIME", Helper.getInstance().liveProgramDateDifference(program.programDate!!))
                    .build()
            // Input order is kept, so an index into programs points to the same program in the
            // returned list; onClickRaajathiRaja's queuePosition relies on such indexes.
            list.add(metadata)
        }
        return list
    }
}
