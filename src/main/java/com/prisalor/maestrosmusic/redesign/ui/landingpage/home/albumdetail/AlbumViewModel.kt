/*
 * Holds the state and actions behind a song-list detail screen for albums, playlists, artists,
 * downloads and similar lists. Each fetch method hands a repository a target LiveData plus one
 * shared error LiveData, and the screen observes the read-only views. The screen then calls one of
 * the convertAndUpdateValuesInModel overloads to turn the result into MediaMetadataCompat items in
 * mSongs. onMediaSelected and the play, pause and next handlers pass those items to the media
 * browser. Whether a tap plays in place or builds a new queue depends on comparing playlistId with
 * the playlist ID stored in SPHelper, and onMediaSelected writes playlistId back there afterwards.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.PlaylistRepository
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.model.AddDownloadSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.AddSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.AlbumDetail
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog

class AlbumViewModel(
    private val mMediaRepository: MediaRepository,
    private val mPlaylistRepository: PlaylistRepository,
    private val mUserTrackRepository: UserTrackRepository
) : BaseViewModel<AlbumNavigator>() {
    private val TAG = AlbumViewModel::class.java.simpleName
    var mSelectedMediaData: MediaMetadataCompat? = null
    /**
     * Song list shown on screen. Each convert call clears and refills it, and onMediaSelected
     * indexes into it by queue position, so it must be filled before playback is requested.
     */
    val mSongs = ArrayList<MediaMetadataCompat>()
    /**
     * One-shot flag: when true, the next onMediaSelected forces a fresh queue with a new playlist
     * ID and then sets this back to false.
     */
    var replaceNewValuesIntoMediaPlayer: Boolean = false
    /**
     * The property already generates a JVM setter named setReplaceNewValuesIntoMediaPlayer, so
     * this explicit function needs another JVM name to avoid a signature clash; Java callers see
     * it as replaceNewValuesIntoMediaPlayerTo.
     */
    @JvmName("replaceNewValuesIntoMediaPlayerTo") fun setReplaceNewValuesIntoMediaPlayer(replace: Boolean) { replaceNewValuesIntoMediaPlayer = replace }
    /**
     * Counter that onMediaSelected increments and appends to playlistId each time a fresh queue is
     * forced.
     */
    var index = 0
    /**
     * ID of the list this screen shows. Comparing it with the playlist ID stored in SPHelper tells
     * whether the player's current queue belongs to this screen.
     */
    var playlistId = ""
    var featureName = ""
    /**
     * Read by onClickPlayPauseButton to choose between pause and play.
     */
    var isPlaying = false
    //Observable Objects
    private val albumDetailResponseLiveData = MutableLiveData<AlbumDetail>()
    internal val getAlbumDetailResponseLiveData: LiveData<AlbumDetail>
        get() = albumDetailResponseLiveData

    /**
     * Kept separate from the main album result, so a lookup by song ID does not replace the list
     * the screen is showing.
     */
    private val albumDetailResponseBySongIDLiveData = MutableLiveData<AlbumDetail>()
    internal val getAlbumDetailBySongIDResponseLiveData: LiveData<AlbumDetail>
        get() = albumDetailResponseBySongIDLiveData

    private val favouriteSongsResponseLiveData = MutableLiveData<List<Song>>()
    internal val getFavouriteSongsResponseLiveData: LiveData<List<Song>>
        get() = favouriteSongsResponseLiveData

    private val recentlyPlayedSongsResponseLiveData = MutableLiveData<List<Song>>()
    internal val getRecentlyPlayedSongsResonseLiveData: LiveData<List<Song>>
        get() = recentlyPlayedSongsResponseLiveData

    var addSongResponse = MutableLiveData<GenericResponse>()
    internal val addSongResponseLiveData: LiveData<GenericResponse>
        get() = addSongResponse

    var removeSongInDownloadResponse = MutableLiveData<GenericResponse>()
    internal val removeSongFromDownloadResponseLiveData: LiveData<GenericResponse>
        get() = removeSongInDownloadResponse

    private val removeSongResponse = MutableLiveData<GenericResponse>()
    internal val removeSongResponseLiveData: LiveData<GenericResponse>
        get() = removeSongResponse

    /**
     * Single error sink passed to every repository call here, so an observer cannot tell from it
     * alone which request failed.
     */
    private val errorResponse = MutableLiveData<GenericResponse>()
    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse


    fun fetchAlbumDetail(albumID: String) {
        mMediaRepository.getAlbumDetail(
            albumDetailResponseLiveData, errorResponse,
            albumID
        )
    }

    fun fetchPlayListDetail(playlistID: Int) {
        mPlaylistRepository.getPlaylistDetails(
            albumDetailResponseLiveData, errorResponse,
            playlistID
        )
    }

    fun fetchPopularArtistDetail(popularArtistID: Int) {
        mPlaylistRepository.getPopularArtistDetails(
            albumDetailResponseLiveData, errorResponse,
            popularArtistID
        )
    }

    fun fetchAlbumDetailBySongID(songID: String) {
        mMediaRepository.getAlbumDetailBySongID(
            albumDetailResponseBySongIDLiveData, errorResponse,
            songID
        )
    }

    fun fetchFavouriteSongs() {
        mMediaRepository.getFavouriteSongs(
            favouriteSongsResponseLiveData, errorResponse
        )
    }


    fun fetchRecentlyPlayed() {
        // The user ID comes from SPHelper. If no user is saved, the !! throws, and unlike the
        // download methods this call has no surrounding catch.
        mUserTrackRepository.getRecentlyPlayed(
            recentlyPlayedSongsResponseLiveData, errorResponse,
            SPHelper.getInstance().user?.userID!!
        )
    }

    /**
     * Builds a one-song request for the logged-in user. If no user is saved, the !! throws before
     * the repository is called, and the catch only logs it.
     */
    fun addSongToDownload(songID: Int) {
        try {
            val param = AddDownloadSongReqParam()
            param.userId = SPHelper.getInstance().user?.userID!!
            param.songIds.add(songID)
            mUserTrackRepository.addSongInDownload(
                addSongResponse,
                errorResponse, param
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Same request shape as addSongToDownload, but it calls the repository's remove method and
     * reports to its own LiveData.
     */
    fun removeSongFromDownload(songID: Int) {
        try {
            val param = AddDownloadSongReqParam()
            param.userId = SPHelper.getInstance().user?.userID!!
            param.songIds.add(songID)
            mUserTrackRepository.removeSongInDownload(
                removeSongInDownloadResponse,
                errorResponse, param, false
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Maps a feature key to a readable screen name. Each branch returns straight from the
     * function, and any unknown key, like "ALBUM", yields "Album Detail Screen".
     */
    fun getScreenName(feature: String): String {
        return when (feature) {
            "MY_PLAYLIST" -> {
                return "MyPlaylist Detail Screen"
            }
            "ALBUM" -> {
                return "Album Detail Screen"
            }
            "MY_DOWNLOAD" -> {
                return "MyDownload Detail Screen"
            }
            "ARTIST" -> {
                return "Artist Detail Screen"
            }
            "AOD" -> {
                return "AOD Detail Screen"
            }
            "MY_FAVOURITE" -> {
                return "MyFavourite Detail Screen"
            }
            "OTHER_LANG_ALBUM" -> {
                return "Other Lang Detail Screen"
            }
            "POPULAR_ARTIST" -> {
                return "Popular Artist Detail Screen"
            }
            "RECENTLY_PLAYED" -> {
                return "Recently Played Detail Screen"
            }
            "SEARCH_ALBUM" -> {
                return "Search Album Detail Screen"
            }
            "SEARCH_ARTIST" -> {
                return "Search Artist Detail Screen"
            }
            "SEARCH_POPULAR_ARTIST" -> {
                return "Search Popular Artist Detail Screen"
            }
            "TRENDING_SONG" -> {
                return "Trending Song Detail Screen"
            }
            else -> {
                return "Album Detail Screen"
            }
        }
    }

    /**
     * Only users for whom the inherited isPremiumUser() returns true get the options sheet for a
     * song; everyone else gets the warning dialog.
     */
    fun launchVieWMoreOptionActivity(metadataCompat: MediaMetadataCompat) {
        if (isPremiumUser()) {
            getNavigator().openViewMoreTransparentActivity(metadataCompat)
        } else {
            getNavigator().showWarningDialog()
        }
    }

    /**
     * Same one-song request pattern as the download methods, but keyed by playlist ID instead of
     * user ID.
     */
    fun removeSongInPlaylist(songID: Int, playlistID: String) {
        try {
            val param = AddSongReqParam()
            param.playlistId = playlistID
            param.songIds.add(songID)
            mPlaylistRepository.removeSongInPlaylist(
                removeSongResponse,
                errorResponse, param
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    internal fun onClickPlayPauseButton() {
        try {
            // If the stored playlist matches this screen's list, play or pause according to
            // isPlaying; otherwise start this list from its first song. A null transportControls
            // skips the call without error.
            if (playlistId == SPHelper.getInstance().playlistId) {
                if (isPlaying) {
                    MediaBrowserHelper.getInstance().transportControls?.pause()
                } else
                    MediaBrowserHelper.getInstance().transportControls?.play()
            } else {
                onMediaSelected(0)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickFavourite(songID_in: String) {
        try {
            // Any exception thrown by the navigator is logged here instead of reaching the click
            // handler.
            getNavigator().onClickFavourite(songID_in)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    internal fun onClickNext() {
        try {
            // Skips to the next track only when this screen's list is the active queue; otherwise
            // it starts this list from the first song, as the play button does.
            if (playlistId == SPHelper.getInstance().playlistId) {
                MediaBrowserHelper.getInstance().transportControls?.skipToNext()
            } else {
                onMediaSelected(0)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Starts playback of mSongs at queuePosition. A restricted feature shows the warning dialog,
     * and an empty list does nothing. A position outside mSongs makes the index lookup throw,
     * which the outer catch logs.
     */
    fun onMediaSelected(queuePosition: Int) {
        try {
            if (isFeatureRestricted(featureName)) {
                getNavigator().showWarningDialog()
            } else if (mSongs.size > 0) {
                // The same list object as mSongs, not a copy.
                val mNewList = mSongs
                // Playlist ID currently saved in SP
                val oldPlaylistID = SPHelper.getInstance().playlistId
                // Items are loaded only when the IDs differ, so a queue the player already holds
                // is not rebuilt.
                if (playlistId != oldPlaylistID) {
                    MediaBrowserModel.getInstance().setMediaItems(mNewList)
                }
                val extras = Bundle()
                extras.putInt("MEDIA_QUEUE_POSITION", queuePosition)
                // Forced path. playlistId gets index appended: "42" with index 0 becomes "421",
                // and a second forced call makes it "4212", so the player always receives an ID it
                // has not seen from this screen.
                if (replaceNewValuesIntoMediaPlayer) {
                    //new Queue, new playlist ID
                    //Always update media items
                    MediaBrowserModel.getInstance().setMediaItems(mNewList)
                    //new playlist ID
                    index++
                    playlistId = playlistId + index.toString()
                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    // oldPlaylistID must be non-null here. A null stored ID makes the !! throw
                    // after the items are set, so playback is skipped through the outer catch.
                    MediaBrowserHelper.getInstance().subscribeToNewPlaylist(oldPlaylistID!!, playlistId)
                    MediaBrowserHelper.getInstance().transportControls?.playFromMediaId(
                        mNewList[queuePosition].description.mediaId,
                        extras
                    )
                    // Reset so that later taps on this screen reuse the queue instead of forcing
                    // another one.
                    replaceNewValuesIntoMediaPlayer = false
                } else if (playlistId == oldPlaylistID) {
                    // same queue, same playlist ID
                    MediaBrowserHelper.getInstance().transportControls?.playFromMediaId(
                        mNewList[queuePosition].description.mediaId,
                        extras
                    )
                } else {
                    //same Queue, new playlist ID
                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    // Reached when this list differs from the stored one. The items were already
                    // set at the ID comparison above, so only the subscription and the
                    // new-playlist flag are added.
                    MediaBrowserHelper.getInstance().subscribeToNewPlaylist(oldPlaylistID!!, playlistId)
                    MediaBrowserHelper.getInstance().transportControls?.playFromMediaId(
                        mNewList[queuePosition].description.mediaId,
                        extras
                    )
                }
                //Set Selected PlaylistID in SP
                SPHelper.getInstance().saveValue("PLAYLIST_ID", playlistId)
                // The save runs first, so the next play, pause or next tap compares against this
                // list. The selected song's metadata is then handed straight to the media browser
                // helper.
                MediaBrowserHelper.getInstance().updateMetaDataImmediately(mSongs[queuePosition])
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Rebuilds mSongs from a server album result. Image and media URIs are the base URL joined to
     * the song's file name, e.g. "img/" + "a.jpg" gives "img/a.jpg". The album field comes from
     * the title argument, and each item carries featureName under FEATURE_NAME.
     */
    fun convertAndUpdateValuesInModel(
        albumDetail: AlbumDetail, imageBaseUrl: String,
        songBaseUrl: String,
        title: String,
        featureName: String
    ) {
        try {
            // Cleared first, so a null songsList leaves an empty list rather than stale songs.
            mSongs.clear()
            val songsList = albumDetail.songsList
            if (songsList != null) {
                for (songObj in songsList) {
                    // Per-song try: a song that fails to convert is logged and skipped, and the
                    // remaining songs are still added.
                    try {
                        val albumName = title
                        val artistName = songObj.artistName
                        val icon_urI = imageBaseUrl + songObj.imageName
                        val songName = songObj.songName
                        val mediaUri = songBaseUrl + songObj.mediaName
                        val singerName =
                            Helper.getInstance().extractArtistNameFromSong(artistName)
                        mSongs.add(
                            MediaMetadataCompat.Builder()
                                .putString(
                                    MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                    icon_urI
                                )
                                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, singerName)
                                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "${songObj.id}")
                                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName)
                                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
                                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumName)
                                .putString("FEATURE_NAME", featureName)
                                .build()
                        )
                        val item =
                            "Name:" + songName + " \t Url=" + icon_urI + ""
                        AppDataLog.TLog(TAG, "Media: $item", AppDataLog.NLOG_d)

                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)

                    }
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)

        }
    }


    /**
     * Rebuilds mSongs from downloaded songs. The media URI is the local file path, the icon URI is
     * used as stored, the artist name skips the helper extraction, and FEATURE_NAME is fixed to
     * MY_DOWNLOAD.
     */
    fun convertAndUpdateValuesInModel(
        downloadedSongs: List<DownloadSong>?, title: String
    ) {
        try {
            // A null list leaves mSongs empty after this clear.
            mSongs.clear()
            if (downloadedSongs != null) {
                for (songObj in downloadedSongs) {
                    try {
                        AppDataLog.TLog(
                            TAG,
                            "Local Path=" + songObj.localPath,
                            AppDataLog.NLOG_e
                        )
                        val albumName = title
                        val artistName = songObj.artistName
                        val icon_urI = songObj.imageUrl
                        val songName = songObj.songName
                        val mediaUri = songObj.localPath
                        val singerName = artistName
                        mSongs.add(
                            MediaMetadataCompat.Builder()
                                .putString(
                                    MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                                    icon_urI
                                )
                                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, singerName)
                                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, songObj.id)
                                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, songName)
                                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri)
                                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, albumName)
                                .putString("FEATURE_NAME", "MY_DOWNLOAD")
                                .build()
                        )
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            }
            // Logging only; this loop does not change mSongs.
            if (mSongs.size > 0) {
                for (song in mSongs) {
                    AppDataLog.TLog(
                        TAG,
                        "Song in ViewModel==> ID= ${song.description.mediaId} \t SongName=${song.description.title}",
                        AppDataLog.NLOG_e
                    )
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
