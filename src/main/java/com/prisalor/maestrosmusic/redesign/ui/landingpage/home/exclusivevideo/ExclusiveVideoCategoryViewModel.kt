/*
 * Holds the category list and the per-video count list in their own LiveData, filled by the
 * repository, with one error LiveData that both fetches share. The fragment or activity calls the
 * two fetch methods and observes the read-only getters. It then calls generateViewData to merge
 * the counts into the category videos. The merge only sees what has already arrived, so it should
 * run after both results are in.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCategory
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.util.AppDataLog

class ExclusiveVideoCategoryViewModel(
    private val mContext: Context,
    private val mMediaRepository: MediaRepository
) : BaseViewModel<ExclusiveVideoCategoryNavigator>() {

    private val TAG: String = ExclusiveVideoCategoryViewModel::class.java.simpleName
    private var mExclusiveVideoResponse = MutableLiveData<List<ExclusiveVideoCategory>>()
    private var mExclusiveVideoCountInfoResponse = MutableLiveData<List<ExclusiveVideoCountInfo>>()

    var errorResponse = MutableLiveData<GenericResponse>()

    /**
     * The view model's own MutableLiveData is handed to the repository, so results land directly
     * in the field that the getters below expose.
     */
    fun fetchExclusiveVideos() {
        mMediaRepository.getExclusiveVideos(mExclusiveVideoResponse, errorResponse)
    }

    fun fetchExclusiveVideosCountInfo() {
        mMediaRepository.fetchExclusiveVideosCountInfo(mExclusiveVideoCountInfoResponse, errorResponse)

    }

    /**
     * Copies like, dislike and view counts from the count list onto each video whose id matches,
     * changing the held objects in place, and returns that same list. It returns null if no
     * categories have arrived yet. If no counts have arrived, the videos keep their current
     * values. For example, video id 7 with a count entry for id 7 whose viewCount is 120 ends with
     * viewCount 120.
     */
    fun generateViewData(): List<ExclusiveVideoCategory>? {

        val exclusiveVideoCategories = mExclusiveVideoResponse.value

        try {
            exclusiveVideoCategories?.forEach {categories ->
                categories.exclusiveVideo.forEach { video ->
                    val extras = mExclusiveVideoCountInfoResponse.value?.firstOrNull { info ->
                        info.id == video.id
                    }

                    if (extras != null) {
                        video.likeCount = extras.likeCount
                        video.dislikeCount = extras.dislikeCount
                        video.viewCount = extras.viewCount
                    }

                }
            }


        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

        return exclusiveVideoCategories
    }


    /**
     * These expose the mutable fields as read-only LiveData, so observers cannot post values.
     */
    internal val getExclusiveVideoResponseLiveData : LiveData<List<ExclusiveVideoCategory>>
    get() {
        return mExclusiveVideoResponse
    }

    internal val getExclusiveVideoCountInfoResponseLiveData : LiveData<List<ExclusiveVideoCountInfo>>
        get() {
            return mExclusiveVideoCountInfoResponse
        }

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

}
