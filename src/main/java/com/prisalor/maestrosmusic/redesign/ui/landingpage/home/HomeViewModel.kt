/*
 * Builds requests to add and remove favourite songs, sends them to MediaRepository and exposes the
 * results as read-only LiveData. The repository is given the private MutableLiveData for each
 * action plus the shared errorResponse, so both actions share one error stream. The reset methods
 * post null to clear a stored result.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.FavouriteReqParam
import com.prisalor.maestrosmusic.redesign.data.model.FavouriteResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class HomeViewModel(private val mMediaRepository: MediaRepository) : BaseViewModel<BaseNavigator>() {

    private val TAG = HomeViewModel::class.java.simpleName
    private var addFavouriteSongResponse = MutableLiveData<FavouriteResponse>()
    private var removeFavouriteSongResponse = MutableLiveData<FavouriteResponse>()

    /**
     * Unlike the other streams, this one is public and mutable; errorResponseLiveData exposes the
     * same object read-only.
     */
    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    internal val addFavouriteSongResponseLiveData: LiveData<FavouriteResponse>
        get() = addFavouriteSongResponse
    internal val removeFavouriteSongResponseLiveData: LiveData<FavouriteResponse>
        get() = removeFavouriteSongResponse
    internal val errorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse
    /**
     * Read from SPHelper on each access and not cached here.
     */
    internal val addedFavouriteSongs: List<String>?
        get() = SPHelper.getInstance().addedFavouriteSong
    internal val removedFavouriteSongs: List<String>?
        get() = SPHelper.getInstance().removedFavouriteSong

    var type: String = ""
    var title: String = ""
    var desc: String = ""
    var albumID: String = ""

    var isActionHappened = false
    var featureName: String = ""
    var isHomePageCreationFlow = false

    /**
     * Converts each ID string to Int, so ["7", "42"] becomes songIds [7, 42]. A non-numeric ID
     * throws; the exception is caught and logged, and no request is sent.
     */
    internal fun addFavourite(userID: String, songsID: List<String>, isBackGroundProcess: Boolean) {
        try {
            val mFavouriteReqParam = FavouriteReqParam()
            mFavouriteReqParam.userId = userID
            mFavouriteReqParam.songIds = ArrayList()
            for (songId in songsID) {
                mFavouriteReqParam.songIds!!.add(songId.toInt())
            }
            AppDataLog.TLog(TAG, "Calling AddFavourite() from HomeViewMdoel", AppDataLog.nLOG_e)
            mMediaRepository.addFavourite(addFavouriteSongResponse, errorResponse, mFavouriteReqParam, isBackGroundProcess)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Uses the same conversion and failure handling as addFavourite, but passes the remove stream
     * to the repository.
     */
    internal fun removeFavourite(userID: String, songsID: List<String>, isBackGroundProcess: Boolean) {
        try {
            val mFavouriteReqParam = FavouriteReqParam()
            mFavouriteReqParam.userId = userID
            mFavouriteReqParam.songIds = ArrayList()
            for (songId in songsID) {
                mFavouriteReqParam.songIds!!.add(songId.toInt())
            }
            AppDataLog.TLog(TAG, "Calling removeFavourite() from HomeViewMdoel", AppDataLog.nLOG_e)
            mMediaRepository.removeFavourite(removeFavouriteSongResponse, errorResponse, mFavouriteReqParam, isBackGroundProcess)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    internal fun resetAddFavouriteResponseLiveData() {
        // postValue sets the value asynchronously on the main thread, so it can be called from any
        // thread; observers then receive null.
        addFavouriteSongResponse.postValue(null)
    }

    /**
     * Clears only the remove stream and leaves errorResponse unchanged.
     */
    internal fun resetRemoveFavouriteResponseLiveData() {
        removeFavouriteSongResponse.postValue(null)
    }
}
