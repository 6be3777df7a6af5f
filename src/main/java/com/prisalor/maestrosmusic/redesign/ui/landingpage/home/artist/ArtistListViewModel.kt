/*
 * Holds the artist list screen's state. fetchArtistList asks the repository to fill one LiveData
 * with artists, or the error LiveData with a failure. The view observes both through read-only
 * getters, and search clicks go to the navigator.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.artist

import android.content.Context
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse

class ArtistListViewModel(val mContext: Context, val mMediaRepository: MediaRepository) : BaseViewModel<ArtistListNavigator>() {
    private val TAG = ArtistListViewModel::class.java.simpleName
    private var artistListResponseLiveData = MutableLiveData<List<Artist>>()
    var errorResponse = MutableLiveData<GenericResponse>()
    var currentPosition: Parcelable? = null

    /**
     * Nothing is returned. The repository writes its outcome into the two passed LiveData objects,
     * and observers of the getters below see it there.
     */
    fun fetchArtistList() {
        mMediaRepository.getArtistList(artistListResponseLiveData, errorResponse)
    }

    internal val getArtistListResponseLiveData: LiveData<List<Artist>> get() {
        return artistListResponseLiveData
    }

    internal val getErrorResponseLiveData: LiveData<GenericResponse> get() {
        return errorResponse
    }

    fun onClickSearch() {
        navigator.onClickSearch()
    }
}
