/*
 * Holds the data for a list of exclusive videos in one category. fetchExclusiveVideos and
 * fetchExclusiveVideosCountInfo hand LiveData holders to MediaRepository, which fills them or the
 * shared errorResponse. Once both holders have values, generateViewData merges the counts into the
 * video list. The screen observes the three read-only LiveData getters at the bottom. catID must
 * be set before fetchExclusiveVideos, because its value is read at call time.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.videolistbycategory

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideosByCatResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.util.AppDataLog

class ExclusiveVideoListViewModel(private val mContext: Context, private val mMediaRepository: MediaRepository) : BaseViewModel<ExclusiveVideoListNavigator>() {

    private val TAG = ExclusiveVideoListViewModel::class.java.simpleName
    private var mExclusiveVideoResponse = MutableLiveData<ExclusiveVideosByCatResponse>()
    private var mExclusiveVideoCountInfoResponse = MutableLiveData<List<ExclusiveVideoCountInfo>>()
    var videoList: List<ExclusiveVideo>? = null
    var catID: Int = 0
    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()
    var catName: String = ""


    fun fetchExclusiveVideos() {
        mMediaRepository.getExclusiveVideosByCatID(mExclusiveVideoResponse, errorResponse,catID)
    }

    fun fetchExclusiveVideosCountInfo(){

        mMediaRepository.fetchExclusiveVideosCountInfo(mExclusiveVideoCountInfoResponse, errorResponse)
    }

    /**
     * Copies likeCount, dislikeCount and viewCount from the count list into each video with a
     * matching id. It changes the video objects held in the response itself. Videos with no match
     * keep their own counts, and if ids repeat in the count list the first entry wins. If the
     * video response or its list is null, the thrown exception is logged and an empty list is
     * returned. If only the count list is null, the videos are returned unchanged.
     */
    fun generateViewData(): List<ExclusiveVideo>? {

        val exclusiveList: MutableList<ExclusiveVideo> = ArrayList()
        try{

            // Get Counter info
            mExclusiveVideoResponse.value?.exclusiveVideo?.forEach {

                val videoCountInfo = mExclusiveVideoCountInfoResponse.value?.firstOrNull { countInfo ->
                    countInfo.id == it.id
                }

                if (videoCountInfo != null){
                    it.likeCount = videoCountInfo.likeCount
                    it.dislikeCount = videoCountInfo.dislikeCount
                    it.viewCount = videoCountInfo.viewCount
                }
            }

            exclusiveList.addAll(mExclusiveVideoResponse.value?.exclusiveVideo ?: throw NullPointerException())
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }

        return exclusiveList
    }


    internal val getExclusiveVideoCountInfoResponseLiveData: LiveData<List<ExclusiveVideoCountInfo>>
        get() = mExclusiveVideoCountInfoResponse


    internal val getExclusiveVideoResponseLiveData: LiveData<ExclusiveVideosByCatResponse>
        get() = mExclusiveVideoResponse

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse
}
