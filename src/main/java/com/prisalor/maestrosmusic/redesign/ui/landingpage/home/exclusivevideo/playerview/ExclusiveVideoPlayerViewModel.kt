/*
 * Holds the state of the exclusive-video player screen and connects it to MediaRepository. Each
 * fetch hands a private MutableLiveData holder to the repository, which fills that holder or
 * errorResponse, and the screen observes them through the read-only getters. generateViewData
 * merges the category videos with their count stats, so it gives full data only after both fetches
 * have delivered. Like/dislike results come back through updateUserActionCountInfoInModel, which
 * patches the local action list and the matching video. Most methods log exceptions through
 * AppDataLog and swallow them.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.MediaRepository
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideosByCatResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.UserLikeDislikeInfo
import com.prisalor.maestrosmusic.redesign.data.model.UserLikeDislikeResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

import pl.droidsonroids.gif.GifDrawable

class ExclusiveVideoPlayerViewModel internal constructor(
        private val mContext: Context,
        private val mMediaRepository: MediaRepository
) : BaseViewModel<ExclusiveVideoPlayerNavigator>() {
    private val TAG = ExclusiveVideoPlayerViewModel::class.java.simpleName

    /**
     * Each holder is written by the repository call it is passed to, while errorResponse is shared
     * by every fetch and the like/dislike action, so a later failure replaces an earlier one.
     */
    private val mExclusiveVideoResponse = MutableLiveData<ExclusiveVideosByCatResponse>()
    private val mExclusiveVideoCountInfoResponse = MutableLiveData<List<ExclusiveVideoCountInfo>>()
    private val mUserLikeDislikeInfoResponse = MutableLiveData<List<UserLikeDislikeInfo>>()
    private val mLikeDislikeActionResponse = MutableLiveData<UserLikeDislikeResponse>()
    var errorResponse: MutableLiveData<GenericResponse?> = MutableLiveData()

    var mEqualizer: GifDrawable? = null
    var selectedVideo: ExclusiveVideo? = null
    var videoList: List<ExclusiveVideo>? = null
    var catName: String = ""
    var selectedVideoID: Int = 0
    /**
     * Read by fetchExclusiveVideos, so it must be set before that call.
     */
    var catID = 0
    /**
     * Local record of the user's action per video id, updated in place after each like/dislike
     * response rather than refetched.
     */
    var userLikeDislikeInfoList: ArrayList<UserLikeDislikeInfo>? = null

    fun fetchExclusiveLikeDislikeInfo() {
        mMediaRepository.fetchUserLikeDislikeInfo(mUserLikeDislikeInfoResponse, errorResponse)
    }

    fun fetchExclusiveVideos() {
        mMediaRepository.getExclusiveVideosByCatID(mExclusiveVideoResponse, errorResponse, catID)
    }

    fun fetchExclusiveVideosCountInfo() {
        mMediaRepository.fetchExclusiveVideosCountInfo(mExclusiveVideoCountInfoResponse, errorResponse)
    }

    /**
     * Copies likeCount, dislikeCount and viewCount onto the fetched video objects by matching ids,
     * changing the objects held in the response itself. For example, video id 5 with stat id 5 and
     * likeCount 12 ends with likeCount 12. Videos without a stat keep their values.
     */
    fun generateViewData(): List<ExclusiveVideo>? {
        val list : MutableList<ExclusiveVideo> = mutableListOf()
        try {
            mExclusiveVideoResponse.value?.exclusiveVideo?.forEach {
                mExclusiveVideoCountInfoResponse.value?.firstOrNull { item -> item.id == it.id }?.let { stat ->
                    it.likeCount = stat.likeCount
                    it.dislikeCount = stat.dislikeCount
                    it.viewCount = stat.viewCount
                }
            }
            // If the video response or its list is still null, the !! throws, the exception is
            // logged, and an empty list is returned.
            list.addAll(mExclusiveVideoResponse.value?.exclusiveVideo!!)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

        return list
    }

    internal val getErrorResponseLiveData: LiveData<GenericResponse?>
        get() = errorResponse

    internal val getExclusiveVideoCountInfoResponseLiveData: LiveData<List<ExclusiveVideoCountInfo>>
        get() = mExclusiveVideoCountInfoResponse

    internal val getExclusiveVideoResponseLiveData: LiveData<ExclusiveVideosByCatResponse>
        get() = mExclusiveVideoResponse

    internal val getLikeDislikeActionInfoResponseLiveData: LiveData<UserLikeDislikeResponse>
        get() = mLikeDislikeActionResponse

    internal val getUserLikeDislikeResponseLiveData: LiveData<List<UserLikeDislikeInfo>>
        get() = mUserLikeDislikeInfoResponse

    fun getUserActionLabel(videoID: Int): String {
        return try {
            // The return inside let leaves the function with the matching entry's userAction. "0"
            // is returned when the list is null or holds no entry for videoID.
            userLikeDislikeInfoList?.firstOrNull { stat -> stat.id == videoID }?.let { return it.userAction }
            "0"
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
            "0"
        }
    }

    fun initGifDrawable() {
        try {
            // If decoding fails, mEqualizer stays null, and startEqualizer and stopEqualizer then
            // do nothing.
            mEqualizer = GifDrawable(mContext.resources, R.drawable.radio_gif)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickUserLikeDislikeAction(userAction: String, message: String) {
        // Needs a selected video and a stored user. Otherwise the !! throws to the caller, because
        // there is no catch here.
        mMediaRepository.updateExclusiveVideoAction(mLikeDislikeActionResponse, errorResponse, selectedVideo?.id!!, SPHelper.getInstance().getUser()?.userID!!, userAction, message)
    }

    internal fun punchViewCount() {
        try {
            // The view is only sent when both a video is selected and a user is stored.
            if (selectedVideo != null && SPHelper.getInstance().getUser() != null) {
                mMediaRepository.updateExclusiveVideoViewCount(selectedVideo?.id!!)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Returns false when videoList is null or the selected video is not in it. Otherwise it moves
     * selectedVideo to the next entry and returns true.
     */
    fun setNextVideoIfExist(): Boolean {
        try {
            if (videoList != null) {
                var nextIndex = 0

                // Wraps around to the first video after the last one
                videoList!!.indexOfFirst { selectedVideo?.id == it.id }.takeIf { it != -1 }?.also {
                    // With three videos, index 2 wraps to 0 and index 0 moves to 1.
                    nextIndex = if (it == videoList!!.size - 1) 0 else it + 1
                } ?: return false

                if (nextIndex <= (videoList!!.size - 1)) {
                    selectedVideo = videoList!![nextIndex]
                    return true
                } else return false
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return false
    }

    fun startEqualizer() {
        try {
            mEqualizer?.also {
                it.start()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun stopEqualizer() {
        try {
            mEqualizer?.also {
                it.stop()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Needs the response's count info, with an id and counts, and its userAction. A missing value
     * throws at its !!, and the exception is logged, which can leave the earlier steps already
     * applied.
     */
    fun updateUserActionCountInfoInModel(userLikeDislikeResponse: UserLikeDislikeResponse) {
        try {
            userLikeDislikeResponse.exclusiveVideoCountInfo?.id!!.also {
                var valueChanged = false

                // A newly created list has no match, so valueChanged stays false and the entry is
                // added below.
                if (userLikeDislikeInfoList == null) {
                    userLikeDislikeInfoList = ArrayList()
                } else {
                    userLikeDislikeInfoList?.firstOrNull { stat -> stat.id == it }?.also { stat ->
                        valueChanged = true
                        stat.userAction = userLikeDislikeResponse.userAction!!
                    }
                }

                if (!valueChanged) {
                    UserLikeDislikeInfo().also { stat ->
                        stat.id = it
                        stat.userAction = userLikeDislikeResponse.userAction!!
                        userLikeDislikeInfoList?.add(stat)
                    }
                }

                // Updates the counts on the list's own video object. selectedVideo is pointed at
                // that object when the ids match, so both refer to the same updated entry.
                videoList?.firstOrNull { stat -> stat.id == it }?.also { stat ->
                    stat.dislikeCount = userLikeDislikeResponse.exclusiveVideoCountInfo?.dislikeCount!!
                    stat.likeCount = userLikeDislikeResponse.exclusiveVideoCountInfo?.likeCount!!
                    stat.viewCount = userLikeDislikeResponse.exclusiveVideoCountInfo?.viewCount!!
                    if (selectedVideo?.id == stat.id) {
                        selectedVideo = stat
                    }

                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

}
