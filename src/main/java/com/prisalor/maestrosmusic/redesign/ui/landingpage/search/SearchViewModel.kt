/*
 * Holds two LiveData values for the search screen: one for the Home data and one for errors.
 * fetchHome hands both mutable holders to MediaRepository.getHome, and the fragment observes the
 * read-only views exposed below. Each fetch reuses the same holders, so observers stay attached
 * across repeated fetches.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Home
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep

class SearchViewModel(val mContext: Context, val mediaRepository: MediaRepository) : BaseViewModel<SearchNavigator>() {

    private val TAG = SearchViewModel::class.java.simpleName

    // Live data define
    private var homeResponseLiveData: MutableLiveData<Home> = MutableLiveData()
    private var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()

    // Fetch Home Data
    fun fetchHome() {
        try {
            // The repository receives the holders themselves rather than returning a value. Any
            // exception thrown while starting the request is logged, and then neither holder
            // changes.
            mediaRepository.getHome(homeResponseLiveData, errorResponse)
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Exposed as LiveData so the fragment can observe but not post. Only the repository writes
     * into errorResponse.
     */
    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() {
            return errorResponse
        }

    internal val getHomeResponseLiveData: LiveData<Home>
        get() {
            return homeResponseLiveData
        }
}
