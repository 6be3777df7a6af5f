/*
 * Drives the playlist list screen by passing fetch, delete and add-song requests to
 * PlaylistRepository along with the LiveData each result should fill, and by sending screen
 * changes to the navigator. Results land in private MutableLiveData fields that are exposed
 * read-only through getter properties. All repository calls share the one errorResponse LiveData.
 * viewType and songIDTobeAddedForPlaylist must be set before rows are tapped, since the adaptor's
 * click handlers and addSongToPlaylist read them.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.PlaylistRepository
import com.prisalor.maestrosmusic.redesign.data.model.AddSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Playlist
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper

class PlayListViewModel(
    val mContext: Context,
    val mPlaylistRepository: PlaylistRepository
) : BaseViewModel<PlaylistListNavigator>() {

    private val TAG: String = PlayListViewModel::class.java.simpleName

    /**
     * PlaylistListAdaptor compares this with "IS_ADD_SONG_TO_PLAY_LIST_FLOW"; any other value,
     * including the empty default, makes taps open pages instead of adding a song.
     */
    var viewType = ""
    var songIDTobeAddedForPlaylist = ""

    private val playlistResponseLiveData: MutableLiveData<List<Playlist>> = MutableLiveData()
    private val deletePLResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    private val addSongResponse = MutableLiveData<GenericResponse>()
    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()


    /**
     * Does nothing while songIDTobeAddedForPlaylist is empty. Otherwise it shows the progress
     * dialog and sends a one-song request, e.g. playlist 7 and song "42" give playlistId "7" and
     * songIds [42]. The song ID must parse as an Int, or toInt throws.
     */
    fun addSongToPlaylist(playlistID: Int) {
        if (songIDTobeAddedForPlaylist.isNotEmpty()) {
            navigator.updateProgressDialog(true)

            val param = AddSongReqParam()
            param.playlistId = playlistID.toString()
            param.songIds.add(songIDTobeAddedForPlaylist.toInt())
            mPlaylistRepository.addSongInPlaylist(addSongResponse, errorResponse, param)
        }
    }

    fun deletePlayList(playListID: Int) {
        mPlaylistRepository.deletePlayList(deletePLResponse, errorResponse, playListID)
    }

    fun fetchPlayList() {
        // Needs a stored user: a null user or userID throws NullPointerException before the
        // repository is called.
        mPlaylistRepository.getPlaylists(playlistResponseLiveData, errorResponse,  SPHelper.getInstance().getUser()?.userID ?: throw NullPointerException())
    }

    internal val getPlaylistResponseLiveData: LiveData<List<Playlist>>
        get() = playlistResponseLiveData

    internal val getDeletePlaylistResponseLiveData: LiveData<GenericResponse>
        get() = deletePLResponse

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    internal val addSongResponseLiveData: LiveData<GenericResponse> get() {
        return addSongResponse
    }

    fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String) {
        navigator.openAlbumDetailPage(type, title, desc, albumID)
    }

    fun openCreatePLPage(playlist: Playlist?, isCreateFlow: Boolean) {
        navigator.openCreatePlaylistPage(playlist, isCreateFlow)
    }

    fun openViewMoreActivity(playlist: Playlist?) {
        navigator.launchViewMoreTransparentActivity(playlist)
    }
}
