/*
 * Wraps the playlist HTTP endpoints in one shared repository that reports results through LiveData
 * rather than return values. Each public method gets the playlist API service from NetworkHandler,
 * enqueues one asynchronous Retrofit call, and returns at once. When the call completes, the
 * parsed body goes to the caller's success LiveData. A non-successful or empty response, or a
 * transport failure, goes to NetworkHandler together with the caller's error LiveData. Callers
 * must observe both LiveData objects they pass in, and the only state kept between calls is the
 * singleton instance and its NetworkHandler.
 */
package com.prisalor.maestrosmusic.redesign.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.data.model.AddSongReqParam
import com.prisalor.maestrosmusic.redesign.data.model.AlbumDetail
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Playlist
import com.prisalor.maestrosmusic.util.AppDataLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from getInstance, and every caller shares one
 * repository.
 */
class PlaylistRepository private constructor(context: Context) {

    private val TAG = PlaylistRepository::class.java.simpleName
    /**
     * Looked up once at construction and reused by every request and every error path below.
     */
    private val mNetworkHandler: NetworkHandler

    init {
        mNetworkHandler = NetworkHandler.getInstance(context)
    }

    companion object {

        /**
         * Stays null until the first getInstance call and keeps that instance afterwards.
         */
        private var ourInstance: PlaylistRepository? = null

        /**
         * Only the context from the first call is used to build the repository; later calls return
         * the existing instance no matter which context they pass.
         */
        fun getInstance(context: Context): PlaylistRepository {
            if (ourInstance == null) {
                ourInstance = PlaylistRepository(context)
            }
            return ourInstance!!
        }
    }

    /**
     * Loads the playlists for userID and posts the list to mResponse_out. Since the result arrives
     * in a callback, the method finishes before any LiveData changes.
     */
    fun getPlaylists(
        mResponse_out: MutableLiveData<in List<Playlist>>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        userID: Int
    ) {
        val mService = mNetworkHandler.getPlaylistApiService()
        // This method has no outer try, so a null service (the !! throws) or an exception from
        // enqueue reaches the caller instead of being logged.
        mService!!.getPlayList(userID)
            .enqueue(object : Callback<List<Playlist>?> {
                override fun onResponse(
                    call: Call<List<Playlist>?>,
                    response: Response<List<Playlist>?>
                ) {
                    try {
                        // Both checks are needed: an HTTP 200 whose body parses to null fails the
                        // second test and is treated as an error, not posted as a null list.
                        if (response.isSuccessful && response.body() != null) {
                            // postValue works from any thread and delivers to observers on the
                            // main thread later, so two posts before dispatch leave observers
                            // seeing only the second.
                            mResponse_out.postValue(response.body()!!)
                        } else {
                            // The string passed here differs in each method (120 to 127), which
                            // lets the shared failure handling tell which operation failed.
                            mNetworkHandler.failureResponseHandle(
                                mErrorResponse_out,
                                response,
                                "125"
                            )
                        }
                    } catch (e: Exception) {
                        // An exception thrown while posting or handling the failure is only
                        // logged, so in that case neither LiveData gets a value for this call.
                        AppDataLog.TPostExep(e)
                    }
                }

                // Retrofit calls this when no usable HTTP response was produced, for example a
                // connection or conversion error, rather than for non-2xx status codes.
                override fun onFailure(call: Call<List<Playlist>?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        // Logged after the handler call, so if the handler throws, this log line
                        // is skipped and only the exception is recorded.
                        AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })

    }

    /**
     * Fetches one playlist's contents as an AlbumDetail. The outer try means a null service or a
     * failed enqueue is logged, and neither LiveData receives anything.
     */
    fun getPlaylistDetails(
        mResponse_out: MutableLiveData<in AlbumDetail>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        playlistID: Int
    ) {
        try {
            val mService = mNetworkHandler.getPlaylistApiService()
            mService!!.getPlaylistDetail(playlistID)
                .enqueue(object : Callback<AlbumDetail?> {
                    override fun onResponse(
                        call: Call<AlbumDetail?>,
                        response: Response<AlbumDetail?>
                    ) {
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                mResponse_out.postValue(response.body()!!)
                            } else {
                                mNetworkHandler.failureResponseHandle(
                                    mErrorResponse_out,
                                    response,
                                    "121"
                                )
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }

                    override fun onFailure(call: Call<AlbumDetail?>, t: Throwable) {
                        try {
                            mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                            AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            // Catches only exceptions raised while starting the request; exceptions inside the
            // callbacks are handled by their own try blocks.
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Passes the given ID unchanged to the service's getPopularArtistDetails and posts the result
     * in the same AlbumDetail form used for playlist details.
     */
    fun getPopularArtistDetails(
        mResponse_out: MutableLiveData<in AlbumDetail>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        playlistID: Int
    ) {
        try {
            val mService = mNetworkHandler.getPlaylistApiService()
            mService!!.getPopularArtistDetails(playlistID)
                .enqueue(object : Callback<AlbumDetail?> {
                    override fun onResponse(
                        call: Call<AlbumDetail?>,
                        response: Response<AlbumDetail?>
                    ) {
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                mResponse_out.postValue(response.body()!!)
                            } else {
                                mNetworkHandler.failureResponseHandle(
                                    mErrorResponse_out,
                                    response,
                                    "120"
                                )
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }

                    override fun onFailure(call: Call<AlbumDetail?>, t: Throwable) {
                        try {
                            mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                            AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Deletes the playlist with the given ID. Success and error both carry GenericResponse, so
     * callers need separate LiveData objects to tell which one fired.
     */
    fun deletePlayList(
        mResponse_out: MutableLiveData<in GenericResponse>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        playlistID: Int
    ) {
        val mService = mNetworkHandler.getPlaylistApiService()
        mService!!.deletePlaylist(playlistID)
            .enqueue(object : Callback<GenericResponse?> {
                override fun onResponse(
                    call: Call<GenericResponse?>,
                    response: Response<GenericResponse?>
                ) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            // A 2xx reply with a body is posted as success as it is; any status
                            // field inside GenericResponse is not checked here.
                            mResponse_out.postValue(response.body()!!)
                        } else {
                            mNetworkHandler.failureResponseHandle(
                                mErrorResponse_out,
                                response,
                                "122"
                            )
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
    }

    /**
     * Both arguments are Strings here, with the name before the ID, unlike the Int IDs used
     * elsewhere. Swapping them would still compile.
     */
    fun renamePlayList(
        mResponse_out: MutableLiveData<in GenericResponse>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        playlistName: String,
        playlistID: String
    ) {
        val mService = mNetworkHandler.getPlaylistApiService()
        // Arguments reach the service in the same order they were received: name first, then ID.
        mService!!.renamePlaylist(playlistName, playlistID)
            .enqueue(object : Callback<GenericResponse?> {
                override fun onResponse(
                    call: Call<GenericResponse?>,
                    response: Response<GenericResponse?>
                ) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body()!!)
                        } else {
                            mNetworkHandler.failureResponseHandle(
                                mErrorResponse_out,
                                response,
                                "123"
                            )
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
    }

    /**
     * Sends the whole AddSongReqParam object to the service without changes. Any checking of its
     * fields is left to the server or the service layer.
     */
    fun addSongInPlaylist(
        mResponse_out: MutableLiveData<in GenericResponse>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        addSongReqParam: AddSongReqParam
    ) {
        try {
            val mService = mNetworkHandler.getPlaylistApiService()
            mService!!.addSongs(addSongReqParam).enqueue(object : Callback<GenericResponse?> {
                override fun onResponse(
                    call: Call<GenericResponse?>,
                    response: Response<GenericResponse?>
                ) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body()!!)
                        } else {
                            mNetworkHandler.failureResponseHandle(
                                mErrorResponse_out,
                                response,
                                "126"
                            )
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    /**
     * Uses the same AddSongReqParam type as addSongInPlaylist, so one request object can describe
     * either adding or removing the same song.
     */
    fun removeSongInPlaylist(
        mResponse_out: MutableLiveData<in GenericResponse>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        addSongReqParam: AddSongReqParam
    ) {
        try {
            val mService = mNetworkHandler.getPlaylistApiService()
            // Runs inside the outer try, so a null service is logged instead of thrown, and the
            // caller's error LiveData stays unchanged.
            mService!!.removeSongInPlaylist(addSongReqParam)
                .enqueue(object : Callback<GenericResponse?> {
                    override fun onResponse(
                        call: Call<GenericResponse?>,
                        response: Response<GenericResponse?>
                    ) {
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                mResponse_out.postValue(response.body()!!)
                            } else {
                                mNetworkHandler.failureResponseHandle(
                                    mErrorResponse_out,
                                    response,
                                    "127"
                                )
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }

                    override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                        try {
                            mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                            AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    /**
     * Creates a playlist named playlistName for userID. As with getPlaylists, there is no outer
     * try, so errors while setting up the call reach the caller.
     */
    fun createPlayList(
        mResponse_out: MutableLiveData<in GenericResponse>,
        mErrorResponse_out: MutableLiveData<in GenericResponse>,
        playlistName: String,
        userID: Int
    ) {
        val mService = mNetworkHandler.getPlaylistApiService()
        mService!!.createPlaylist(
            playlistName, userID
        ).enqueue(object : Callback<GenericResponse?> {
            override fun onResponse(
                call: Call<GenericResponse?>,
                response: Response<GenericResponse?>
            ) {
                try {
                    // A created playlist is reported only through the GenericResponse posted here;
                    // the method does not refresh any playlist list. Callers who need a refreshed
                    // list must call getPlaylists again.
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body()!!)
                    } else {
                        // Tagged "124" so the shared failure handling can tell a create failure
                        // apart from the other seven operations.
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "124")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<GenericResponse?>, t: Throwable) {
                try {
                    // Transport failures on create follow the same route as every other method:
                    // NetworkHandler first, then an error-level log line.
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(TAG, "ErrorInfo=" + t, AppDataLog.NLOG_e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

}
