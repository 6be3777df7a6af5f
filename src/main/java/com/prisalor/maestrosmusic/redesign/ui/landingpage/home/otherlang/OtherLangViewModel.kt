/*
 * Holds the album list, the error and the chosen filter for the other-language album list, and
 * outlives the fragment's view. fetchAlbumList gives the repository both mutable LiveData holders
 * to fill. The fragment reads them through the read-only getters, but resets errorResponse to null
 * itself.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.otherlang

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse

class OtherLangViewModel(val mContext: Context, val mMediaRepository: MediaRepository) :
    BaseViewModel<OtherLangNavigator>() {

    private val TAG = OtherLangViewModel::class.java.simpleName
    /**
     * The fragment sends this to the filter screen and overwrites it with the result.
     */
    var selectedFilter = 109

    private var albumListResponseLiveData: MutableLiveData<List<Album>> = MutableLiveData()

    internal val getAlbumListResponseLiveData: LiveData<List<Album>>
        get() = albumListResponseLiveData

    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    /**
     * Has no guard of its own, so each call starts a new repository request; the fragment calls it
     * only when no list is held.
     */
    fun fetchAlbumList() {
        mMediaRepository.getOtherLangAlbum(albumListResponseLiveData, errorResponse)
    }
}
