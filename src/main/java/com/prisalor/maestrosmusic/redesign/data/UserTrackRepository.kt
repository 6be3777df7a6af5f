/*
 * Wraps a user-track web service in Retrofit asynchronous calls and hands each result to a pair of
 * LiveData objects that the caller supplies. The typed response LiveData receives the body on
 * success, and the GenericResponse LiveData receives errors. Each request method gets the service
 * from the shared NetworkHandler and enqueues one call. In onResponse it posts the body only when
 * the response is successful and the body is non-null; otherwise it passes the response and a
 * string code to failureResponseHandle. In onFailure it passes the throwable to
 * failureNetworkHandle and logs it. updateUserTrack and removeSongInDownload also change local
 * state before posting.
 */
package com.prisalor.maestrosmusic.redesign.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.data.model.AddDownloadSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.CountInfo
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Notification
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.model.UserTrackResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog
import com.prisalor.maestrosmusic.util.AppDataLog.TLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so the only way to get an instance is the companion's getInstance,
 * which returns one shared repository.
 */
class UserTrackRepository private constructor(context: Context) {
    private val TAG = UserTrackRepository::class.java.simpleName
    /**
     * Resolved once, with the Context given to the first getInstance call. Every request below
     * reuses this handler for both the service and the error routing.
     */
    private val mNetworkHandler: NetworkHandler = NetworkHandler.getInstance(context)
    /**
     * Reports a play of songID by userID. On success it stores the returned recently-played count
     * in SPHelper and refreshes UniversalModel's count info, then posts the response. The fixed
     * "4" and "" arguments are sent as they are on every call.
     */
    fun updateUserTrack(
        responseLiveData: MutableLiveData<in UserTrackResponse>,
        errorLiveData: MutableLiveData<in GenericResponse>, userID: Int, songID: Int
    ) {
        // No try block surrounds this chain. If getUserTrackApiService returns null, the !! throws
        // a NullPointerException straight to the caller. The same holds in getRecentlyPlayed,
        // getCountInfo, getNotifications and deleteNotification, but not in the three download
        // methods, which catch it.
        mNetworkHandler.getUserTrackApiService()!!.updateUserTrack(userID, "4", songID, "")
            .enqueue(object : Callback<UserTrackResponse> {
                override fun onResponse(
                    call: Call<UserTrackResponse?>,
                    response: Response<UserTrackResponse?>
                ) {
                    try {
                        val responseBody = response.body()
                        // Both conditions are needed: a 2xx response can still carry a null body.
                        // Either failure sends the response to failureResponseHandle with code
                        // "109".
                        if (response.isSuccessful && responseBody != null) {
                            val userTrackResponse = response.body()
                            val spHelper = SPHelper.getInstance()
                            val count = userTrackResponse?.recentlyPlayedCount
                            // If the body has no recentlyPlayedCount, the thrown exception goes to
                            // the catch below. Then nothing is saved, the count is not refreshed,
                            // and neither LiveData receives a value.
                            if (count != null) {
                                spHelper.saveValue("COUNT_RECENTLY_PLAYED", count)
                            } else throw NullPointerException()
                            // The count is saved before this refresh and before postValue.
                            // Observers of responseLiveData therefore run only after the new count
                            // is already in SPHelper.
                            UniversalModel.getInstance().refreshMyCountInfo()
                            responseLiveData.postValue(userTrackResponse)
                        } else
                            mNetworkHandler.failureResponseHandle(
                                errorLiveData, response,
                                "109"
                            )
                    } catch (e: Exception) {
                        // A failure anywhere in the success branch, including a throw from
                        // failureResponseHandle, is only reported through TPostExep. Callers
                        // waiting on either LiveData get no value.
                        TPostExep(e)
                    }
                }

                // Retrofit calls this only for transport-level problems, such as no connection or
                // an unparsable body. HTTP error statuses arrive in onResponse instead.
                override fun onFailure(call: Call<UserTrackResponse?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                        // Logging comes after the error is handed to the handler. If
                        // failureNetworkHandle throws, this log line is skipped and only TPostExep
                        // records the error.
                        TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
            })
    }

    /**
     * Fetches the recently played songs for userID. Errors use code "109", the same code
     * updateUserTrack uses.
     */
    fun getRecentlyPlayed(
        responseLiveData: MutableLiveData<in List<Song>>,
        errorLiveData: MutableLiveData<in GenericResponse>, userID: Int
    ) {
        mNetworkHandler.getUserTrackApiService()!!.getRecentlyPlayedSongs(userID)
            .enqueue(object : Callback<List<Song>> {
                override fun onResponse(
                    call: Call<List<Song>>,
                    response: Response<List<Song>>
                ) {
                    try {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            // postValue may be called from any thread. If several values are
                            // posted before the main thread runs, observers see only the latest
                            // one.
                            responseLiveData.postValue(responseBody)
                        } else
                            mNetworkHandler.failureResponseHandle(
                                errorLiveData,
                                response,
                                "109"
                            )
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }

                override fun onFailure(
                    call: Call<List<Song>>,
                    t: Throwable
                ) {
                    try {
                        mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                        TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
            })
    }

    /**
     * Fetches the CountInfo for userID and posts it unchanged. Unlike updateUserTrack, it writes
     * nothing to SPHelper.
     */
    fun getCountInfo(
        responseLiveData: MutableLiveData<in CountInfo>,
        errorLiveData: MutableLiveData<in GenericResponse>, userID: Int
    ) {
        mNetworkHandler.getUserTrackApiService()!!.getCountInfo(userID)
            .enqueue(object : Callback<CountInfo> {
                override fun onResponse(call: Call<CountInfo>, response: Response<CountInfo>) {
                    try {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            responseLiveData.postValue(responseBody)
                        } else
                            mNetworkHandler.failureResponseHandle(
                                errorLiveData,
                                response,
                                "109"
                            )
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<CountInfo?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                        TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
            })
    }

    /**
     * Fetches the notification list for userID. A successful empty list is still posted, because
     * only a null body counts as an error.
     */
    fun getNotifications(
        responseLiveData: MutableLiveData<in List<Notification>>,
        errorLiveData: MutableLiveData<in GenericResponse>, userID: Int
    ) {
        mNetworkHandler.getUserTrackApiService()!!.getNotifications(userID)
            .enqueue(object : Callback<List<Notification>> {
                override fun onResponse(
                    call: Call<List<Notification>?>,
                    response: Response<List<Notification>?>
                ) {
                    try {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            responseLiveData.postValue(responseBody)
                        } else
                            mNetworkHandler.failureResponseHandle(
                                errorLiveData,
                                response,
                                "112"
                            )
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<Notification>?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                        TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
            })
    }

    /**
     * Sends the delete request for userID's notifications, with no notification id. The server's
     * GenericResponse is posted on success, and errors use code "113".
     */
    fun deleteNotification(
        responseLiveData: MutableLiveData<in GenericResponse>,
        errorLiveData: MutableLiveData<in GenericResponse>, userID: Int
    ) {
        mNetworkHandler.getUserTrackApiService()!!.deleteNotification(userID)
            .enqueue(object : Callback<GenericResponse> {
                override fun onResponse(
                    call: Call<GenericResponse?>,
                    response: Response<GenericResponse?>
                ) {
                    try {
                        val responseBody = response.body()
                        if (response.isSuccessful && responseBody != null) {
                            responseLiveData.postValue(responseBody)
                        } else
                            mNetworkHandler.failureResponseHandle(
                                errorLiveData,
                                response,
                                "113"
                            )
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                        TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        TPostExep(e)
                    }
                }
            })
    }

    /**
     * Posts the server's reply to adding the songs described by addDownloadSongReqParam. It does
     * not touch DownloadProcess.
     */
    fun addSongInDownload(
        responseLiveData: MutableLiveData<in GenericResponse>,
        errorLiveData: MutableLiveData<in GenericResponse>,
        addDownloadSongReqParam: AddDownloadSongReqParam
    ) {
        // Here the whole enqueue is wrapped in a try. A null service is therefore logged through
        // TPostExep instead of reaching the caller, and neither LiveData is set.
        try {
            mNetworkHandler.getUserTrackApiService()!!
                .addSongsInDownload(addDownloadSongReqParam)
                .enqueue(object : Callback<GenericResponse> {
                    override fun onResponse(
                        call: Call<GenericResponse?>,
                        response: Response<GenericResponse?>
                    ) {
                        try {
                            val responseBody = response.body()
                            if (response.isSuccessful && responseBody != null) {
                                responseLiveData.postValue(responseBody)
                            } else
                                mNetworkHandler.failureResponseHandle(
                                    errorLiveData,
                                    response,
                                    "128"
                                )
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }

                    override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                        try {
                            mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                            TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Asks the server to remove reqParam.songIds from downloads. Local DownloadProcess records are
     * deleted only after a successful, non-null response, so a failed request leaves local data as
     * it was.
     */
    fun removeSongInDownload(
        responseLiveData: MutableLiveData<in GenericResponse>,
        errorLiveData: MutableLiveData<in GenericResponse>,
        reqParam: AddDownloadSongReqParam, isPending: Boolean
    ) {
        try {
            mNetworkHandler.getUserTrackApiService()!!
                .removeSongInDownloads(reqParam)
                .enqueue(object : Callback<GenericResponse> {
                    override fun onResponse(
                        call: Call<GenericResponse?>,
                        response: Response<GenericResponse?>
                    ) {
                        try {
                            val responseBody = response.body()
                            if (response.isSuccessful && responseBody != null) {
                                // isPending picks which local store is cleared. true clears
                                // pending-download details via deleteSongInPendingDetails; false
                                // clears completed songs via deleteSongs. Both receive the same
                                // songIds list.
                                if (isPending) {
                                    DownloadProcess.getInstance().deleteSongInPendingDetails(
                                        reqParam.songIds
                                    )
                                } else {
                                    DownloadProcess.getInstance().deleteSongs(reqParam.songIds)
                                }
                                // Posting happens after the local deletion. If that deletion
                                // throws, the catch below logs the error and no LiveData is
                                // posted, even though the server already removed the songs.
                                responseLiveData.postValue(responseBody)
                            } else
                                mNetworkHandler.failureResponseHandle(
                                    errorLiveData, response,
                                    "129"
                                )
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }

                    override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                        try {
                            mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                            TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * Unlike the other fetches, this one takes no userID parameter. It reads the id of the user
     * stored in SPHelper at call time.
     */
    fun getDownloadedSongs(
        responseLiveData: MutableLiveData<in List<Song>>,
        errorLiveData: MutableLiveData<in GenericResponse>
    ) {
        try {
            mNetworkHandler.getUserTrackApiService()!!
                .getDownloadedSongs(
                    SPHelper.getInstance().user?.userID
                        ?: throw NullPointerException()
                )
                .enqueue(object : Callback<List<Song>> {
                    override fun onResponse(
                        call: Call<List<Song>>,
                        response: Response<List<Song>>
                    ) {
                        try {
                            val responseBody = response.body()
                            if (response.isSuccessful && responseBody != null) {
                                responseLiveData.postValue(responseBody)
                            } else
                                mNetworkHandler.failureResponseHandle(
                                    errorLiveData, response,
                                    "130"
                                )
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }

                    override fun onFailure(
                        call: Call<List<Song>>,
                        t: Throwable
                    ) {
                        try {
                            mNetworkHandler.failureNetworkHandle(errorLiveData, t)
                            TLog(TAG, "ErrorInfo=$t", AppDataLog.NLOG_e)
                        } catch (e: Exception) {
                            TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            // Catches only exceptions thrown while building or enqueuing the call. Errors inside
            // the callbacks are handled by their own try blocks.
            TPostExep(e)
        }
    }

    companion object {
        /**
         * Creates the repository on the first call and returns the same object afterwards. The
         * context argument of later calls is ignored.
         */
        fun getInstance(context: Context): UserTrackRepository {
            if (ourInstance == null)
                ourInstance = UserTrackRepository(context)
            return ourInstance!!
        }

        /**
         * Holds the instance for as long as the class stays loaded. The NetworkHandler it owns
         * stays alive with it.
         */
        private var ourInstance: UserTrackRepository? = null
    }

}
