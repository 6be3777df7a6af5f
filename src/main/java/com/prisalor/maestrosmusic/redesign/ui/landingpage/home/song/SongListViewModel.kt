/*
 * Exposes song-list and add-to-playlist results as read-only LiveData, and passes the backing
 * MutableLiveData objects to the repository calls for them to fill. Both operations share
 * errorResponse, so a failure from either call arrives on the same error stream. playListID is
 * read only when addSongInPlaylist runs and defaults to 0, so it must be set before that call.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.PlaylistRepository
import com.prisalor.maestrosmusic.redesign.data.model.AddSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song

class SongListViewModel(
        val mMediaRepository: MediaRepository,
        val mPlaylistRepository: PlaylistRepository,
) : BaseViewModel<SongListNavigator>() {
    private val TAG = SongListViewModel::class.java.simpleName

    private val songListResponseLiveData = MutableLiveData<List<Song>>()
    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    var playListID: Int =0
    private val addSongResponse = MutableLiveData<GenericResponse>()

    internal val getSongListResponseLiveData: LiveData<List<Song>>
        get() = songListResponseLiveData
    internal val addSongResponseLiveData: LiveData<GenericResponse>
        get() = addSongResponse
    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse


    fun addSongInPlaylist(songID_in: Int) {
        // A navigator must be attached before this call, because the !! throws a
        // NullPointerException when it is null.
        navigator!!.updateProgressDialog(true)
        val addSongReqParam = AddSongReqParam()
        // The request carries the playlist id as text, so a playListID of 12 is sent as "12".
        addSongReqParam.playlistId=playListID.toString()
        // Each call adds exactly one song, so songIds holds a single entry per request.
        addSongReqParam.songIds.add(songID_in)
        mPlaylistRepository.addSongInPlaylist( addSongResponse,errorResponse,addSongReqParam)
    }

    fun fetchSongList() {
        mMediaRepository.getSongList(songListResponseLiveData, errorResponse)
    }

}
