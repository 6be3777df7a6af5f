/*
 * Holds the album list state for AlbumListFragment: a list holder and an error holder that the
 * repository fills, plus the saved scroll state. It also passes clicks on to the navigator.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album

import android.content.Context
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse

class AlbumListViewModel(val mContext: Context, val mMediaRepository: MediaRepository) : BaseViewModel<AlbumListNavigator>() {
    private val TAG = AlbumListViewModel::class.java.simpleName
    /**
     * Layout-manager state saved in onPause and restored in onResume; null means there is nothing
     * to restore.
     */
    var currentPosition: Parcelable? = null

    private var albumListResponseLiveData: MutableLiveData<List<Album>> = MutableLiveData()
    /**
     * Left public and mutable so the fragment can post null after showing an error.
     */
    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()

    internal val getAlbumListResponseLiveData: LiveData<List<Album>>
        get() = albumListResponseLiveData

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    fun fetchAlbumList() {
        // Passes both holders to the repository; the fragment reacts to whichever one receives a
        // value.
        mMediaRepository.getAlbumList(albumListResponseLiveData, errorResponse)
    }

    fun onClickFilter() {
        // Throws if setNavigator has not been called yet.
        navigator!!.onClickFilter()
    }

    fun onClickSearch() {
        navigator!!.onClickSearch()
    }
}
