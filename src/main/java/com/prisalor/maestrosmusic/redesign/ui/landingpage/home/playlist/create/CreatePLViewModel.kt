/*
 * Holds the state for a screen that either creates or renames a playlist. The caller sets
 * isCreateFlow, playlistName and, when renaming, playlistID before calling createOrUpdatePlaylist.
 * That method passes the matching LiveData to the repository, which posts the result into it.
 * Create and rename results land in separate LiveData, while errors from both go to errorResponse.
 * Observers reach all three through read-only getters.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.PlaylistRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.CreatePLNavigator
import com.prisalor.maestrosmusic.util.AppDataLog

class CreatePLViewModel(private val mPlaylistRepository: PlaylistRepository) :
    BaseViewModel<CreatePLNavigator>() {

    private val TAG = CreatePLViewModel::class.java.simpleName

    private val createPLResponseLiveData: MutableLiveData<GenericResponse> = MutableLiveData()
    private val updatePLResponseLiveData: MutableLiveData<GenericResponse> = MutableLiveData()
    /**
     * Shared by the create and rename calls, so one observer receives the errors from both flows.
     */
    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()

    /**
     * Defaults to false, so createOrUpdatePlaylist renames unless the caller sets this first.
     */
    var isCreateFlow: Boolean = false

    var playlistName: String = ""
    /**
     * Read only by the rename call; the create call sends the user's ID instead.
     */
    var playlistID: String = ""


    /**
     * Typed as LiveData so that observers cannot post values themselves.
     */
    internal val getCreatePLResponseLiveData: LiveData<GenericResponse> get() {
        return createPLResponseLiveData
    }


    internal val getErrorResponseLiveData: LiveData<GenericResponse> get() {
        return errorResponse
    }

    internal val getUpdatePLResponseLiveData: LiveData<GenericResponse> get() {
        return updatePLResponseLiveData
    }

    fun createOrUpdatePlaylist() {
        try {
            if (isCreateFlow) {
                mPlaylistRepository.createPlayList(
                    createPLResponseLiveData,
                    errorResponse,
                    playlistName,
                    SPHelper.getInstance().user?.userID!!
                )
            } else {
                // Rename results post to their own LiveData, separate from create results.
                mPlaylistRepository.renamePlayList(
                    updatePLResponseLiveData,
                    errorResponse,
                    playlistName,
                    playlistID
                )
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Leaving the screen is handed to the navigator set on BaseViewModel.
     */
    fun exitPage() {
        navigator.exitPage()
    }
}
