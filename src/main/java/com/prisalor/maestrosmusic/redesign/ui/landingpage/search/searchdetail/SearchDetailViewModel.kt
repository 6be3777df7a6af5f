/*
 * Backs a search-detail screen: it keeps recent-search history in SPHelper, runs keyword searches,
 * starts playback of a picked song and adds a song to a playlist. The integer viewType selects the
 * mode (1 mixed, 2 albums, 3 artists, 4 songs), and the history, clear, remove and search methods
 * all branch on it, so any other value makes them do nothing. Search and add-song calls hand
 * private MutableLiveData holders to the repositories, and the screen reads the results through
 * read-only internal getters that share one error holder. Playback builds MediaMetadataCompat for
 * the item, swaps the player's queue only when the derived "Search_<id>" playlist differs from the
 * stored one, and then stores it as PLAYLIST_ID. Most methods catch exceptions and pass them to
 * AppDataLog instead of letting them propagate.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.PlaylistRepository
import com.prisalor.maestrosmusic.redesign.data.SearchRepository
import com.prisalor.maestrosmusic.redesign.data.model.AddSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist
import com.prisalor.maestrosmusic.redesign.data.model.RecentSearchAll
import com.prisalor.maestrosmusic.redesign.data.model.SearchAlbumResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchArtistResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchSongResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog

/**
 * searchRepository serves the four keyword searches and mPlaylistRepository serves adding a song;
 * navigator, inherited from BaseViewModel, drives keyboard, dialog and warning UI.
 */
class SearchDetailViewModel(val searchRepository: SearchRepository, val mPlaylistRepository: PlaylistRepository) : BaseViewModel<SearchDetailNavigator>() {

    private val TAG = SearchDetailViewModel::class.java!!.getSimpleName()
    /**
     * Mode selector read by loadRecentSearch, recentSearchClearAll, the remove methods,
     * updateRecentSearch and search; it starts at 0, which matches no branch in any of them.
     */
    var viewType: Int = 0
    /**
     * In-memory list the screen shows; in mode 1 it holds a mix of Album, Song, Artist and
     * PopularArtist objects, in modes 2 to 4 only that mode's type.
     */
    val recentSearchValues: ArrayList<Any> = ArrayList()
    /**
     * The property already produces a JVM getter called getRecentSearchValues, so this function
     * needs a different JVM name to avoid a clashing signature.
     */
    @JvmName("recentSearchValuesOf") fun getRecentSearchValues() = recentSearchValues
    /**
     * Each holder is written by a repository call and exposed only as LiveData through the
     * internal getters below, so the screen cannot post values itself.
     */
    private val searchByKeyResponseLiveData = MutableLiveData<SearchResponse>()
    private val searchSongResponseLiveData = MutableLiveData<SearchSongResponse>()
    private val searchAlbumResponseLiveData = MutableLiveData<SearchAlbumResponse>()
    private val searchArtistResponseLiveData = MutableLiveData<SearchArtistResponse>()
    private val addSongResponse = MutableLiveData<GenericResponse>()
    /**
     * Shared by every search mode and by addSongInPlaylist, so an error value alone does not tell
     * which request failed.
     */
    private val errorResponse = MutableLiveData<GenericResponse>()

    /**
     * Target playlist for addSongInPlaylist; while it is empty, that method sends nothing.
     */
    var viewAddSongPlayListID = ""
    /**
     * Read by search() at call time, so it must be set before search() runs.
     */
    var searchKeyWord: String = ""
    /**
     * Overwritten on every song click with "Search_" plus the item's id.
     */
    var searchedSongPlaylistID = ""
    var isKeyboardOpened = false


    /**
     * Rebuilds recentSearchValues from SPHelper for the current viewType; the list is cleared
     * first, so in mode 0 or on a null stored list it ends up empty.
     */
    fun loadRecentSearch() {
        // Any exception inside the loop, such as a `!!` on an entry whose matching field is null,
        // ends loading with only the entries added so far.
        try {
            recentSearchValues.clear()
            when (viewType) {
                1 -> {
                    // Mode 1 stores wrapper entries, and each one is unwrapped into the object its
                    // type names, keeping stored order; entries with other type codes are skipped.
                    val roomSearchAllData = SPHelper.getInstance().recentSearch
                    if (roomSearchAllData != null) {
                        // type: 2 album, 3 artist, 4 song, 6 popular artist
                        for (roomSearchAll in roomSearchAllData) {
                            if (roomSearchAll.type == 2) {
                                recentSearchValues.add(roomSearchAll.album!!)
                            } else if (roomSearchAll.type == 4) {
                                recentSearchValues.add(roomSearchAll.song!!)
                            } else if (roomSearchAll.type == 3) {
                                recentSearchValues.add(roomSearchAll.artist!!)
                            } else if (roomSearchAll.type == 6) {
                                recentSearchValues.add(roomSearchAll.popularArtist!!)
                            }
                        }
                    }
                }
                2 -> {
                    // Modes 2 to 4 store the plain model objects, so they are copied in as they
                    // are.
                    val albumRooms = SPHelper.getInstance().albumRecentSearch
                    if (albumRooms != null)
                        recentSearchValues.addAll(albumRooms)
                }
                3 -> {
                    val artistRooms = SPHelper.getInstance().artistRecentSearch
                    if (artistRooms != null)
                        recentSearchValues.addAll(artistRooms)
                }
                4 -> {
                    val songRooms = SPHelper.getInstance().songRecentSearch
                    if (songRooms != null)
                        recentSearchValues.addAll(songRooms)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Read-only views of the private holders above, one per result kind.
     */
    internal val getSearchByKeyResponseLiveData: LiveData<SearchResponse>
        get() = searchByKeyResponseLiveData

    internal val getSearchSongResponseLiveData: LiveData<SearchSongResponse>
        get() = searchSongResponseLiveData

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    internal val getAddSongResponseLiveData: LiveData<GenericResponse>
        get() = addSongResponse

    internal val getSearchAlbumResponseLiveData: LiveData<SearchAlbumResponse>
        get() = searchAlbumResponseLiveData

    internal val getSearchArtistResponseLiveData: LiveData<SearchArtistResponse>
        get() = searchArtistResponseLiveData

    /**
     * Reads the completed-download list from SPHelper on each access and sorts that list in place
     * by UniversalModel.downloadSort; a null or empty list is returned unsorted.
     */
    val downloadValues: ArrayList<DownloadSong>?
        get() {
            val downloadSongs = SPHelper.getInstance().getCompletedDownloadList()
            if (downloadSongs != null && downloadSongs.size > 0) {
                // Mode 1 gives descending createdDate, 2 ascending createdDate, 3 and 4 songName
                // ascending and descending, 5 and 6 artistName ascending and descending; any other
                // value keeps the stored order.
                when (UniversalModel.getInstance().downloadSort) {
                    1 -> {
                        // Sorting ascending and then reversing gives descending order, e.g. dates
                        // [3, 1, 2] become [1, 2, 3] and then [3, 2, 1].
                        downloadSongs.sortWith(compareBy { it.createdDate })
                        downloadSongs.reverse()
                    }
                    2 -> downloadSongs.sortWith(compareBy { it.createdDate })
                    3 -> if (downloadSongs.size > 1) {
                        downloadSongs.sortWith(compareBy { it.songName })
                    }
                    4 -> if (downloadSongs.size > 1) {
                        downloadSongs.sortWith(compareByDescending { it.songName })
                    }
                    5 -> downloadSongs.sortWith(compareBy { it.artistName })
                    6 -> if (downloadSongs.size > 1) {
                        downloadSongs.sortWith(compareByDescending { it.artistName })
                    }
                }
            }
            return downloadSongs
        }

    /**
     * Plays a searched song as a one-item queue and records it in recent search under the current
     * viewType.
     */
    fun onClickSong(song: Song) {
        try {
            navigator.dismissKeyboard()
            // The restriction check runs before updateRecentSearch, so a blocked click shows the
            // warning and leaves history unchanged.
            if (isFeatureRestricted("SEARCH_SONG")) {
                navigator.showWarningDialog()
                return
            }
            updateRecentSearch(song)
            // The artist text is taken from song.artistName by a Helper method, not used raw.
            val artists = Helper.getInstance().extractArtistNameFromSong(song.artistName)
            // Base URL index 0 prefixes the image name and index 1 prefixes the media name, so
            // both fields must be relative names.
            val urlPrefix = SPHelper.getInstance().getBaseUrl(0)
            val playerPrefix = SPHelper.getInstance().getBaseUrl(1)
            val metadataBuilder = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artists)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, urlPrefix + song.imageName)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.songName)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, playerPrefix + song.mediaName)
                    .putString("PLAYER_TYPE", "SONG")
                    .putString("FEATURE_NAME", "SEARCH_SONG")
            val songMetaData = metadataBuilder.build()
            // For a song with id 42 this gives "Search_42", so each song maps to its own one-item
            // playlist id.
            searchedSongPlaylistID = "Search_" + song.id
            val currentPlaylistOnPlayer = SPHelper.getInstance().getPlaylistId()
            // The media model only gets the new item when the player holds a different playlist;
            // on a repeat click the queue already holds this song.
            if (searchedSongPlaylistID != currentPlaylistOnPlayer) {
                val model = MediaBrowserModel.getInstance()
                model.setMediaItems(songMetaData)
            }
            val bundle = Bundle()
            bundle.putInt("MEDIA_QUEUE_POSITION", 0)
            // On a repeat click, playback restarts from the existing queue at position 0 with no
            // resubscription.
            if (searchedSongPlaylistID == currentPlaylistOnPlayer) {
                val controller = MediaBrowserHelper.getInstance().transportControls
                // If transportControls is null, nothing plays, but PLAYLIST_ID is still saved
                // below.
                if (controller != null) {
                    controller.playFromMediaId(songMetaData.description.mediaId, bundle)
                }
            } else {
                // The flag, the model loaded above and the subscription switch from the stored
                // playlist id to the new one together tell the player side to replace its queue
                // before playFromMediaId runs.
                bundle.putBoolean("QUEUE_NEW_PLAYLIST", true)
                // SPHelper reads a missing playlist id as "", so this !! does not throw before
                // playback starts or PLAYLIST_ID is saved.
                MediaBrowserHelper.getInstance().subscribeToNewPlaylist(currentPlaylistOnPlayer!!, searchedSongPlaylistID)
                val controller = MediaBrowserHelper.getInstance().transportControls
                if (controller != null) {
                    controller.playFromMediaId(songMetaData.description.mediaId, bundle)
                }
            }
            // Saved last so that the next click on the same song matches and takes the repeat
            // path.
            SPHelper.getInstance().saveValue("PLAYLIST_ID", searchedSongPlaylistID)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Same playback flow as onClickSong, but for a downloaded file: the local path and image URL
     * go in as stored, without base-URL prefixes, with no restriction check and no recent-search
     * update.
     */
    fun onClickDownloadSong(downloadSong: DownloadSong) {
        try {
            navigator.dismissKeyboard()
            val metadataBuilder = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, downloadSong.id)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, downloadSong.artistName)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, downloadSong.imageUrl)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, downloadSong.songName)
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, downloadSong.localPath)
                    .putString("FEATURE_NAME", "MY_DOWNLOAD")
                    .putString("PLAYER_TYPE", "SONG")
                    .putString("FEATURE_NAME", "SEARCH_DOWNLOAD_SONG")
            val songMetaData = metadataBuilder.build()
            // Uses the download's own id, so a downloaded song and a searched song with the same
            // id map to the same "Search_" playlist id.
            searchedSongPlaylistID = "Search_" + downloadSong.id
            val currentPlaylistOnPlayer = SPHelper.getInstance().getPlaylistId()
            if (searchedSongPlaylistID != currentPlaylistOnPlayer) {
                val model = MediaBrowserModel.getInstance()
                model.setMediaItems(songMetaData)
            }
            val bundle = Bundle()
            bundle.putInt("MEDIA_QUEUE_POSITION", 0)
            if (searchedSongPlaylistID == currentPlaylistOnPlayer) {
                val controller = MediaBrowserHelper.getInstance().transportControls
                if (controller != null) {
                    controller.playFromMediaId(songMetaData.description.mediaId, bundle)
                }
            } else {
                bundle.putBoolean("QUEUE_NEW_PLAYLIST", true)
                // Both the stored playlist id and the new one are passed, so the helper sees which
                // subscription it is leaving.
                MediaBrowserHelper.getInstance().subscribeToNewPlaylist(currentPlaylistOnPlayer!!, searchedSongPlaylistID)
                val controller = MediaBrowserHelper.getInstance().transportControls
                if (controller != null) {
                    controller.playFromMediaId(songMetaData.description.mediaId, bundle)
                }
            }
            // As in onClickSong, this makes a second tap on the same download take the direct-play
            // branch.
            SPHelper.getInstance().saveValue("PLAYLIST_ID", searchedSongPlaylistID)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Clearing writes an empty string to the stored key for the current viewType.
     */
    fun recentSearchClearAll() {
        try {

            when (viewType) {
                1 -> {
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ALL", "")
                }
                2 -> {
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ALBUM", "")
                }
                3 -> {
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ARTIST", "")
                }
                4 -> {
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_SONG", "")
                }
            }
            // The in-memory list is cleared for every viewType, including ones that match no
            // stored key.
            recentSearchValues.clear()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * In mode 1 it removes the song wrapper (type 4) from the mixed list; in any other mode it
     * edits the song-only list.
     */
    fun removeSongInRecentSearch(id: Int) {
        try {
            if (viewType == 1) {
                removeRecentSearch(4, id)
            } else {
                var recentSearchSongs = SPHelper.getInstance().songRecentSearch
                if (recentSearchSongs != null) {
                    // The loop keeps the last matching position, so only one entry is removed,
                    // e.g. ids [5, 9, 5] with id 5 remove index 2.
                    var index = -1
                    var cIndex = 0
                    for (song in recentSearchSongs) {
                        if (song.id == id) {
                            index = cIndex
                        }
                        cIndex++
                    }
                    if (index > -1) {
                        recentSearchSongs.removeAt(index)
                    }
                    // The list is saved even when no entry matched; recentSearchValues is not
                    // touched here and shows the change only after loadRecentSearch runs again.
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_SONG", recentSearchSongs)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Acts only in mode 1; in any other mode it returns without changes.
     */
    fun removeRecentSearch(classType: Int, id: Int) {
        try {
            if (viewType == 1) {
                val recentSearchValues = SPHelper.getInstance().recentSearch
                if (recentSearchValues != null) {
                    var index = -1
                    var cIndex = 0
                    for (roomSearchAll in recentSearchValues) {
                        // Both id and type must match because the mixed list can hold an album and
                        // a song with the same id, e.g. removeRecentSearch(4, 7) leaves album 7 in
                        // place.
                        if (roomSearchAll.id == id && roomSearchAll.type == classType) {
                            index = cIndex
                        }
                        cIndex++
                    }
                    if (index > -1) {
                        recentSearchValues.removeAt(index)
                    }
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ALL", recentSearchValues)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Same pattern as removeSongInRecentSearch, with type 3 in mode 1 and the artist-only list
     * otherwise.
     */
    fun removeArtistInRecentSearch(id: Int) {
        try {
            if (viewType == 1) {
                removeRecentSearch(3, id)
            } else {
                var recentSearchArtist = SPHelper.getInstance().artistRecentSearch
                if (recentSearchArtist != null) {
                    var index = -1
                    var cIndex = 0
                    for (artist in recentSearchArtist) {
                        if (artist.id == id) {
                            index = cIndex
                        }
                        cIndex++
                    }
                    if (index > -1) {
                        recentSearchArtist.removeAt(index)
                    }
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ARTIST", recentSearchArtist)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Same pattern again, with type 2 in mode 1 and the album-only list otherwise.
     */
    fun removeAlbumInRecentSearch(id: Int) {
        try {
            if (viewType == 1) {
                removeRecentSearch(2, id)
            } else {
                var recentSearchAlbum = SPHelper.getInstance().albumRecentSearch
                if (recentSearchAlbum != null) {
                    var index = -1
                    var cIndex = 0
                    for (album in recentSearchAlbum) {
                        if (album.id == id) {
                            index = cIndex
                        }
                        cIndex++
                    }
                    if (index > -1) {
                        recentSearchAlbum.removeAt(index)
                    }
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ALBUM", recentSearchAlbum)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Puts a new item at the front of the stored history for the current viewType and keeps at
     * most five entries; an item already present is neither moved nor added again.
     */
    fun updateRecentSearch(value: Any) {
        try {

            when (viewType) {
                1 -> {
                    // A missing stored list starts as a new empty list, so the first search saved
                    // creates the history.
                    var recentSearchValues = SPHelper.getInstance().recentSearch
                    if (recentSearchValues == null) {
                        recentSearchValues = ArrayList()
                    }
                    // In mode 1 the runtime type of value picks the type code; a value of any
                    // other class adds nothing, and the list is saved unchanged.
                    if (value is Album) {
                        var isAvailable = false
                        for (album in recentSearchValues) {
                            // The duplicate check matches on both id and type code, so album 7 and
                            // song 7 can both be stored.
                            if (album.id == value.id && album.type == 2) {
                                isAvailable = true
                            }
                        }
                        if (!isAvailable) {
                            val roomSearchAll = RecentSearchAll()
                            roomSearchAll.id = value.id
                            roomSearchAll.album = value
                            roomSearchAll.type = 2
                            recentSearchValues.add(0, roomSearchAll)
                        }
                    } else if (value is Artist) {
                        var isAvailable = false
                        for (artist in recentSearchValues) {
                            if (artist.id == value.id && artist.type == 3) {
                                isAvailable = true
                            }
                        }
                        if (!isAvailable) {
                            val roomSearchAll = RecentSearchAll()
                            roomSearchAll.id = value.id
                            roomSearchAll.artist = value
                            roomSearchAll.type = 3
                            recentSearchValues.add(0, roomSearchAll)
                        }
                    } else if (value is Song) {
                        var isAvailable = false
                        for (song in recentSearchValues) {
                            if (song.id == value.id && song.type == 4) {
                                isAvailable = true
                            }
                        }
                        if (!isAvailable) {
                            val roomSearchAll = RecentSearchAll()
                            roomSearchAll.id = value.id
                            roomSearchAll.song = value
                            roomSearchAll.type = 4
                            recentSearchValues.add(0, roomSearchAll)
                        }
                    } else if (value is PopularArtist) {
                        var isAvailable = false
                        for (popularArtist in recentSearchValues) {
                            if (popularArtist.id == value.id && popularArtist.type == 6) {
                                isAvailable = true
                            }
                        }
                        if (!isAvailable) {
                            val roomSearchAll = RecentSearchAll()
                            roomSearchAll.id = value.id
                            roomSearchAll.popularArtist = value
                            roomSearchAll.type = 6
                            recentSearchValues.add(0, roomSearchAll)
                        }
                    }
                    // Only one entry is removed, which keeps the cap because the list grows by at
                    // most one per call: five entries plus a new one give six, and index 5, the
                    // oldest, is dropped.
                    if (recentSearchValues != null && recentSearchValues.size > 5) {
                        recentSearchValues.removeAt(5)
                    }
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ALL", recentSearchValues)
                }
                2 -> {
                    // In modes 2 to 4 the cast throws if value is the wrong class; the catch logs
                    // it and nothing is saved.
                    val album = value as Album
                    var albumRooms = SPHelper.getInstance().albumRecentSearch
                    if (albumRooms == null) {
                        albumRooms = ArrayList()
                    }
                    var isAvailable = false
                    for (roomAlbum in albumRooms) {
                        if (roomAlbum.id == album.id) {
                            isAvailable = true
                        }
                    }
                    if (!isAvailable) {
                        // Index 0 keeps the newest item first, matching the order loadRecentSearch
                        // shows.
                        albumRooms!!.add(0, album)
                    }
                    // Same one-entry trim as mode 1, keeping at most five albums.
                    if (albumRooms!!.size > 5) {
                        albumRooms.removeAt(5)
                    }
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ALBUM", albumRooms)
                }
                3 -> {
                    val artist = value as Artist
                    var artistRoom = SPHelper.getInstance().artistRecentSearch
                    if (artistRoom == null) {
                        artistRoom = ArrayList()
                    }
                    var isAvailable = false
                    for (roomArtist in artistRoom) {
                        if (roomArtist.id == artist.id) {
                            isAvailable = true
                        }
                    }
                    if (!isAvailable) {
                        artistRoom!!.add(0, artist)
                    }
                    if (artistRoom!!.size > 5) {
                        artistRoom.removeAt(5)
                    }
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_ARTIST", artistRoom)
                }
                4 -> {
                    val song = value as Song
                    var songRoom = SPHelper.getInstance().songRecentSearch
                    if (songRoom == null) {
                        songRoom = ArrayList()
                    }
                    var isAvailable = false
                    for (roomSong in songRoom) {
                        if (roomSong.id == song.id) {
                            isAvailable = true
                        }
                    }
                    if (!isAvailable) {
                        songRoom!!.add(0, song)
                    }
                    if (songRoom!!.size > 5) {
                        songRoom.removeAt(5)
                    }
                    SPHelper.getInstance().saveValue("RECENT_SEARCH_SONG", songRoom)
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Starts the repository request for the current viewType with searchKeyWord; results arrive
     * later in the matching holder or in errorResponse, and in mode 0 nothing is sent.
     */
    fun search() {
        try {
            when (viewType) {
                1 -> searchRepository.getSearchByKeyword(searchByKeyResponseLiveData, errorResponse, searchKeyWord)
                2 -> searchRepository.getAlbumSearch(searchAlbumResponseLiveData, errorResponse, searchKeyWord)
                3 -> searchRepository.getArtistSearch(searchArtistResponseLiveData, errorResponse, searchKeyWord)
                4 -> searchRepository.getSongSearch(searchSongResponseLiveData, errorResponse, searchKeyWord)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Sends a request with one song id to the playlist in viewAddSongPlayListID, showing the
     * progress dialog first; the outcome lands in addSongResponse or errorResponse.
     */
    fun addSongInPlaylist(songID: Int) {
        try {
            if (viewAddSongPlayListID.length > 0) {
                navigator.updateProgressDialog(true)
                val addSongReqParam = AddSongReqParam()
                addSongReqParam.playlistId = viewAddSongPlayListID
                // songIds is a list, but this method only ever adds the single id it was given.
                addSongReqParam.songIds.add(songID)
                mPlaylistRepository.addSongInPlaylist(addSongResponse, errorResponse, addSongReqParam)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
