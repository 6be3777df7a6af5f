/*
 * Runs keyword searches against a remote service and delivers the results through LiveData. A
 * single lazily created instance gets its network handler once, in init. Each of the four search
 * methods takes the API service from that handler, enqueues an asynchronous Retrofit call and
 * returns at once. On a successful, non-null body it posts a result object, tagged with the
 * searched keyword, to the caller's success LiveData. Unsuccessful responses and transport
 * failures go to the handler together with the caller's error LiveData, and exceptions thrown
 * inside the callbacks are passed to AppDataLog and not rethrown.
 */
package com.prisalor.maestrosmusic.redesign.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchAlbumResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchArtistResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchResponse
import com.prisalor.maestrosmusic.redesign.data.model.SearchSongResponse
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.util.AppDataLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so getInstance is the only way to obtain a repository; the context
 * is used only to fetch the NetworkHandler.
 */
class SearchRepository private constructor(context: Context) {
    private val TAG = SearchRepository::class.java.simpleName

    // Network Module
    private val mNetworkHandler: NetworkHandler

    companion object {
        private var ourInstance: SearchRepository? = null

        /**
         * After the first call, the stored instance is returned and the context passed to later
         * calls is not used.
         */
        fun getInstance(context: Context): SearchRepository {
            if (ourInstance == null) {
                ourInstance = SearchRepository(context)
            }
            return ourInstance!!
        }
    }

    /**
     * mNetworkHandler has no initializer, so it must be assigned here for the class to compile;
     * every search method depends on it.
     */
    init {
        mNetworkHandler = NetworkHandler.getInstance(context)
    }

    /**
     * Here the service returns a SearchResponse directly, so the keyword is written onto that body
     * instead of onto a new wrapper object.
     */
    fun getSearchByKeyword(mResponseOut: MutableLiveData<SearchResponse>,
                           mErrorResponseOut: MutableLiveData<GenericResponse>,
                           searchKeyword: String) {

        val userTrackApiService = mNetworkHandler.userTrackApiService
        // The service property is nullable; if it is null, the non-null assertion throws in the
        // caller's thread before any request is enqueued.
        val call = userTrackApiService!!.getSearchByKey(searchKeyword)

        call.enqueue(object : Callback<SearchResponse> {
            override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                try {
                    // A success status with a null body is not treated as a result; it goes to the
                    // failure handler like an error status.
                    if (response.isSuccessful && response.body() != null) {
                        val mInfo = response.body()
                        // Storing the keyword on the result lets observers of the LiveData receive
                        // it together with the matches.
                        mInfo?.searchKeyWord = searchKeyword
                        //postValue is for background thread setValue is for UI thread
                        mResponseOut.postValue(mInfo)
                    } else {
                        // The raw response and the fixed code "109" are handed over unchanged; the
                        // handler decides what is posted to the error LiveData.
                        mNetworkHandler.failureResponseHandle(mErrorResponseOut, response, "109")
                    }
                } catch (e: Exception) {
                    // If anything above throws, the exception is only logged, and neither LiveData
                    // receives a value for this request.
                    AppDataLog.TPostExep(e)
                }
            }

            // Retrofit calls this when no HTTP response was obtained or processing it threw, for
            // example on a connection error.
            override fun onFailure(call: Call<SearchResponse>, throwable: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponseOut, throwable)
                    AppDataLog.TLog(TAG, "ErrorInfo=$throwable", AppDataLog.NLOG_e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * The service returns a bare list, so it is wrapped: searching "rock" with three albums
     * returned posts a SearchAlbumResponse whose searchKeyWord is "rock" and whose album list has
     * three entries.
     */
    fun getAlbumSearch(mResponseOut: MutableLiveData<SearchAlbumResponse>,
                       mErrorResponseOut: MutableLiveData<GenericResponse>,
                       searchKeyword: String) {

        val userTrackApiService = mNetworkHandler.userTrackApiService
        val call = userTrackApiService!!.getSearchAlbum(searchKeyword)

        call.enqueue(object : Callback<List<Album>> {
            override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val mResponse = SearchAlbumResponse()
                        mResponse.searchKeyWord = searchKeyword
                        // The cast succeeds only when the converter produced an ArrayList;
                        // otherwise the ClassCastException lands in the catch below and nothing is
                        // posted.
                        mResponse.album = response.body() as ArrayList<Album>

                        //postValue is for background thread setValue is for UI thread
                        mResponseOut.postValue(mResponse)
                    } else {
                        mNetworkHandler.failureResponseHandle(mErrorResponseOut, response, "109")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<List<Album>>, throwable: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponseOut, throwable)
                    AppDataLog.TLog(TAG, "ErrorInfo=$throwable", AppDataLog.NLOG_e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Follows the same enqueue, wrap and post sequence as getAlbumSearch, with artist results.
     */
    fun getArtistSearch(mResponseOut: MutableLiveData<SearchArtistResponse>,
                        mErrorResponseOut: MutableLiveData<GenericResponse>,
                        searchKeyword: String) {

        val userTrackApiService = mNetworkHandler.userTrackApiService
        val call = userTrackApiService!!.getSearchArtist(searchKeyword)

        call.enqueue(object : Callback<List<Artist>> {
            override fun onResponse(call: Call<List<Artist>>, response: Response<List<Artist>>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val mResponse = SearchArtistResponse()
                        mResponse.searchKeyWord = searchKeyword
                        // The same ArrayList cast applies here; a failed cast ends in the catch
                        // block with no value posted.
                        mResponse.artist = response.body() as ArrayList<Artist>

                        //postValue is for background thread setValue is for UI thread
                        mResponseOut.postValue(mResponse)
                    } else {
                        mNetworkHandler.failureResponseHandle(mErrorResponseOut, response, "109")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<List<Artist>>, throwable: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponseOut, throwable)
                    AppDataLog.TLog(TAG, "ErrorInfo=$throwable", AppDataLog.NLOG_e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

    /**
     * Follows the same enqueue, wrap and post sequence, with song results.
     */
    fun getSongSearch(mResponseOut: MutableLiveData<SearchSongResponse>,
                      mErrorResponseOut: MutableLiveData<GenericResponse>,
                      searchKeyword: String) {

        val userTrackApiService = mNetworkHandler.userTrackApiService
        val call = userTrackApiService!!.getSearchSong(searchKeyword)

        call.enqueue(object : Callback<List<Song>> {
            override fun onResponse(call: Call<List<Song>>, response: Response<List<Song>>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val mResponse = SearchSongResponse()
                        mResponse.searchKeyWord = searchKeyword
                        // postValue may be called from any thread; if several values are posted
                        // before the main thread runs, observers see only the last one.
                        mResponse.song = response.body() as ArrayList<Song>

                        //postValue is for background thread setValue is for UI thread
                        mResponseOut.postValue(mResponse)
                    } else {
                        mNetworkHandler.failureResponseHandle(mErrorResponseOut, response, "109")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            override fun onFailure(call: Call<List<Song>>, throwable: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponseOut, throwable)
                    // Logging happens after the error LiveData is updated, so a failure in the
                    // handler skips this log line and goes to the catch.
                    AppDataLog.TLog(TAG, "ErrorInfo=$throwable", AppDataLog.NLOG_e)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        })
    }

}
