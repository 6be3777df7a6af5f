/*
 * Holds the selection state for deleting downloads and sends the removal request. The selected
 * string IDs are converted to ints and put into a request with the stored user ID. The request
 * goes to the repository together with two LiveData objects, which it fills with either the
 * success or the error response.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.model.AddDownloadSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class DDViewModel(private val userTrackRepository: UserTrackRepository) : BaseViewModel<DDNavigator>() {

    private val TAG = DDViewModel::class.java.simpleName
    var isSelectAll = false
    /**
     * These explicit accessors would clash with the property's generated JVM getter and setter, so
     * JvmName gives them different JVM names.
     */
    @JvmName("isSelectAllOf") fun isSelectAll() = isSelectAll
    @JvmName("selectAllTo") fun setSelectAll(selectAll: Boolean) { isSelectAll = selectAll }
    /**
     * Each entry must parse as an Int. Otherwise toInt throws, the catch logs it, and no request
     * is sent.
     */
    var selectedSongID = ArrayList<String>()

    var removeSongInDownloadResponse = MutableLiveData<GenericResponse>()
    var errorResponse = MutableLiveData<GenericResponse>()


    /**
     * Exposes the success response read-only.
     */
    internal val removeSongFromDownloadResponseLiveData: LiveData<GenericResponse> get() {
        return removeSongInDownloadResponse
    }


    // Removes the selected songs from the signed-in user's downloads.
    fun removeSongFromDownload(isPendingDownloadDeleteFlow: Boolean) {
        try {
            val param = AddDownloadSongReqParam()
            // If no user is stored, !! throws and the request is skipped, so neither LiveData
            // updates.
            param.userId = SPHelper.instance.user?.userID!!

            // An empty selection still sends a request, with an empty ID list.
            for (songId in selectedSongID) {
                param.songIds.add(songId.toInt())
            }
            userTrackRepository.removeSongInDownload(
                removeSongInDownloadResponse,
                errorResponse,
                param,
                isPendingDownloadDeleteFlow
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
