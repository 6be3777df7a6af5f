/*
 * Wraps Retrofit endpoints for songs, albums, artists, programs, favourites, exclusive videos and
 * the home and start-of-day data behind one process-wide repository object. Each public method
 * takes a result MutableLiveData and, in all but the view-count method, an error MutableLiveData.
 * It enqueues one asynchronous call on a service from the shared NetworkHandler and returns at
 * once, so the outcome arrives later through postValue or through NetworkHandler's failure
 * helpers. Favourite changes also update the UniversalModel singleton, and user-scoped requests
 * read the stored user from SPHelper. Callers must get the instance from getInstance and observe
 * the LiveData they pass in, since no method returns data.
 */
package com.prisalor.maestrosmusic.redesign.data

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.data.model.Album
import com.prisalor.maestrosmusic.redesign.data.model.AlbumDetail
import com.prisalor.maestrosmusic.redesign.data.model.Artist
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCategory
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideoCountInfo
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideosByCatResponse
import com.prisalor.maestrosmusic.redesign.data.model.FavouriteReqParam
import com.prisalor.maestrosmusic.redesign.data.model.FavouriteResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Home
import com.prisalor.maestrosmusic.redesign.data.model.Program
import com.prisalor.maestrosmusic.redesign.data.model.Song
import com.prisalor.maestrosmusic.redesign.data.model.StartOfDay
import com.prisalor.maestrosmusic.redesign.data.model.UserLikeDislikeInfo
import com.prisalor.maestrosmusic.redesign.data.model.UserLikeDislikeResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.util.AppDataLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so getInstance in the companion is the only way to build one. The
 * Context is used only to obtain the NetworkHandler and is not kept as a property here.
 */
class MediaRepository private constructor(context: Context) {

    /**
     * Tag passed to every AppDataLog.TLog call in this class; it is derived from the class's
     * simple name, so it follows a rename.
     */
    private val TAG =  MediaRepository::class.java.simpleName

    /**
     * Resolved once per repository instance. It supplies apiService, used by the favourite and
     * start-of-day calls, and collectionApiService, used by the catalogue, album, like/dislike and
     * exclusive-video calls. Both are nullable and are checked at the start of each method.
     */
    private val mNetworkHandler: NetworkHandler = NetworkHandler.getInstance(context)

    companion object {

        // Holds the single repository; the custom getter only returns the backing field and adds
        // no behaviour.
        private var ourInstance: MediaRepository?=null
                get() {
                    return field
                }

        // Builds the repository on the first call and returns the same object afterwards, so only
        // the first Context ever reaches NetworkHandler.getInstance. For example, a first call
        // with an Activity context and a later call with the Application context both yield the
        // instance built from the Activity context.
        fun getInstance(context: Context): MediaRepository {
            if (ourInstance == null) {
                ourInstance = MediaRepository(context)
            }
            // Re-reads the property through its getter; the elvis throw only turns the nullable
            // property into the non-null return type.
            return ourInstance ?: throw NullPointerException()
        }
    }

    /**
     * Sends a request to add the songs in favouriteReqParam to the favourites through apiService.
     * On a 2xx response with a body, UniversalModel is told about those song IDs and the
     * FavouriteResponse is posted. A bad status or empty body goes to failureResponseHandle with
     * the label "107", and a transport failure goes to failureNetworkHandle. isBackGroundProcess
     * only changes the text of the first log line.
     */
    fun addFavourite(mResponse_out: MutableLiveData<FavouriteResponse>,
                     mErrorResponse_out: MutableLiveData<GenericResponse>,
                     favouriteReqParam: FavouriteReqParam,
                     isBackGroundProcess:Boolean
    ) {

        // The outer try covers only setup. If apiService is null, the thrown NullPointerException
        // is logged here and neither LiveData receives a value, so observers get no result for
        // this call.
        try{
            AppDataLog.TLog(
                TAG,
                "addFavourite() is triggered for IsBackGround$isBackGroundProcess",
                AppDataLog.nLOG_e
            )
            val apiService:ApiService = mNetworkHandler.apiService ?: throw NullPointerException()
            // enqueue returns immediately; the callback methods below run later on Retrofit's
            // callback executor, which on Android is the main thread by default.
            apiService.addSongToFavourite(favouriteReqParam).
                    enqueue(object : Callback<FavouriteResponse> {
                        override fun onResponse(call: Call<FavouriteResponse>, response: Response<FavouriteResponse>) {
                            try {
                                // isSuccessful means an HTTP status in 200..299. A 204 or any
                                // other success without a parsed body still takes the else branch,
                                // so a null is never posted as a result.
                                if (response.isSuccessful && response.body() != null) {
                                    // Called before postValue, so the UniversalModel update for
                                    // these song IDs has finished before any observer is notified
                                    // of the response.
                                    UniversalModel.getInstance().resetAddedFavourite(favouriteReqParam.songIds)
                                    AppDataLog.TLog(
                                        TAG,
                                        "POST Response of addFavourite() is triggered",
                                        AppDataLog.nLOG_e
                                    )
                                    // postValue may be called from any thread and delivers on the
                                    // main thread. If two values are posted before delivery,
                                    // observers see only the later one.
                                    mResponse_out.postValue(response.body())
                                } else {
                                    // failureResponseHandle receives the error LiveData, the raw
                                    // response and a label string. The label differs between
                                    // methods and is passed through unchanged.
                                    mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "107")
                                }
                            }catch (e:Exception){
                                // Exceptions thrown while handling the response, including any
                                // from UniversalModel, are logged and swallowed. In that case no
                                // LiveData is updated for this request.
                                AppDataLog.TPostExep(e)
                            }
                        }

                        // Retrofit calls this for transport problems such as no connectivity, a
                        // timeout or a body that cannot be converted. HTTP error statuses reach
                        // onResponse instead.
                        override fun onFailure(call: Call<FavouriteResponse>, t: Throwable) {
                            try {
                                // The error LiveData is handed to NetworkHandler before the
                                // throwable is logged, so the report does not depend on logging
                                // succeeding.
                                mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                                AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                            }catch (e:Exception){
                                AppDataLog.TPostExep(e)
                            }
                        }
                    })

        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }



    /**
     * Requests the per-video count list from collectionApiService with no parameters. The error
     * LiveData is declared with in-variance, so a MutableLiveData of GenericResponse or any
     * supertype of it can be passed.
     */
    fun fetchExclusiveVideosCountInfo(mResponse_out: MutableLiveData<List<ExclusiveVideoCountInfo>>, mErrorResponse_out: MutableLiveData<in GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getExclusiveVideosCountInfo().enqueue(object : Callback<List<ExclusiveVideoCountInfo>> {
                override fun onResponse(call: Call<List<ExclusiveVideoCountInfo>>, response: Response<List<ExclusiveVideoCountInfo>>) {
                    try {
                        // An empty JSON list is still a non-null body, so it is posted as an empty
                        // list rather than routed to the error path.
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "134")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<ExclusiveVideoCountInfo>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches one Song by its string ID. songID is passed to getSong as given, so an empty or
     * unknown ID is not checked here; whatever the server returns for it follows the same success
     * or error branches below.
     */
    fun fetchSong(mResponse_out: MutableLiveData<Song>, mErrorResponse_out: MutableLiveData<GenericResponse>, songID: String) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getSong(songID).enqueue(object : Callback<Song> {
                override fun onResponse(call: Call<Song>, response: Response<Song>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "119")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                // Here, as in every method that takes an error LiveData, onFailure reports through
                // failureNetworkHandle and then logs the throwable's string form under TAG.
                override fun onFailure(call: Call<Song>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }


    /**
     * Loads the like/dislike records for the user stored in SPHelper. The user ID is read when the
     * call is made, not when the response arrives, so changing the stored user afterwards does not
     * affect a request already in flight.
     */
    fun fetchUserLikeDislikeInfo(mResponse_out: MutableLiveData<List<UserLikeDislikeInfo>>, mErrorResponse_out: MutableLiveData<in GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            // If SPHelper holds no user, the NullPointerException stops the method before any
            // request is enqueued. The outer catch logs it and neither LiveData is posted.
            val userId : Int = SPHelper.getInstance().user?.userID ?: throw NullPointerException()
            apiService.getUserLikeDislikeInfo(userId).enqueue(object : Callback<List<UserLikeDislikeInfo>> {
                override fun onResponse(call: Call<List<UserLikeDislikeInfo>>, response: Response<List<UserLikeDislikeInfo>>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "136")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<UserLikeDislikeInfo>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches one album's detail by album ID and posts it unchanged. The result type is the same
     * as in getAlbumDetailBySongID, so a caller may pass the same LiveData to both lookups.
     */
    fun getAlbumDetail(mResponse_out: MutableLiveData<AlbumDetail>, mErrorResponse_out: MutableLiveData<GenericResponse>, albumID: String) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getAlbumDetail(albumID).enqueue(object : Callback<AlbumDetail> {
                override fun onResponse(call: Call<AlbumDetail>, response: Response<AlbumDetail>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "137")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<AlbumDetail>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Resolves an AlbumDetail from a song ID alone. Errors use the label "138" rather than the
     * "137" of the album-ID lookup, so the two lookups pass different labels to
     * failureResponseHandle.
     */
    fun getAlbumDetailBySongID(mResponse_out: MutableLiveData<AlbumDetail>, mErrorResponse_out: MutableLiveData<GenericResponse>, songID: String) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getAlbumDetailBySongID(songID).enqueue(object : Callback<AlbumDetail> {
                override fun onResponse(call: Call<AlbumDetail>, response: Response<AlbumDetail>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "138")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<AlbumDetail>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches the whole album list with no paging parameters. The body is posted in the server's
     * order, without sorting or filtering.
     */
    fun getAlbumList(mResponse_out: MutableLiveData<List<Album>>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getAlbumList().enqueue(object : Callback<List<Album>> {
                override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            // The label "100" is shared by the album, artist, song,
                            // favourite-list, home, program and start-of-day calls. An error from
                            // any of them therefore reaches failureResponseHandle with the same
                            // label.
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<Album>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Same flow as getAlbumList, on the artist endpoint; the list is posted as received.
     */
    fun getArtistList(mResponse_out: MutableLiveData<List<Artist>>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getArtistList().enqueue(object : Callback<List<Artist>> {
                override fun onResponse(call: Call<List<Artist>>, response: Response<List<Artist>>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<Artist>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches all exclusive-video categories in one call with no parameters. Videos for a single
     * category come from getExclusiveVideosByCatID, which takes a category ID.
     */
    fun getExclusiveVideos(mResponse_out: MutableLiveData<List<ExclusiveVideoCategory>>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getExclusiveVideos().enqueue(object : Callback<List<ExclusiveVideoCategory>> {
                override fun onResponse(call: Call<List<ExclusiveVideoCategory>>, response: Response<List<ExclusiveVideoCategory>>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "132")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<ExclusiveVideoCategory>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Loads the videos of one category by integer ID. categoryID is sent as given, so zero or a
     * negative value is not rejected here, and the server's reply decides which branch runs.
     */
    fun getExclusiveVideosByCatID(mResponse_out: MutableLiveData<ExclusiveVideosByCatResponse>,
                                  mErrorResponse_out: MutableLiveData<in GenericResponse>,
                                  categoryID: Int) {
        try {
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getExclusiveVideosByCatID(categoryID)
                    .enqueue(object : Callback<ExclusiveVideosByCatResponse> {
                        override fun onResponse(call: Call<ExclusiveVideosByCatResponse>, response: Response<ExclusiveVideosByCatResponse>) {
                            try {
                                if (response.isSuccessful && response.body() != null) {
                                    mResponse_out.postValue(response.body())
                                } else {
                                    mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "133")
                                }
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }

                        override fun onFailure(call: Call<ExclusiveVideosByCatResponse>, t: Throwable) {
                            try {
                                mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                                AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                            }catch (e:Exception){
                                AppDataLog.TPostExep(e)
                            }
                        }
                    })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches full Song objects for the stored user's favourites from apiService.
     * getFavouriteSongsID calls the same service for the integer IDs only.
     */
    fun getFavouriteSongs(mResponse_out: MutableLiveData<List<Song>>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try {
            // The user ID is read before the service is checked. With no stored user, the method
            // ends in the outer catch without sending a request or posting a value.
            val userId : Int = SPHelper.getInstance().user?.userID ?: throw NullPointerException()
            val apiService:ApiService = mNetworkHandler.apiService ?: throw NullPointerException()
            apiService.getFavouriteSongs(userId)
                    .enqueue(object : Callback<List<Song>> {
                        override fun onResponse(call: Call<List<Song>>, response: Response<List<Song>>) {
                            try {
                                if (response.isSuccessful && response.body() != null) {
                                    mResponse_out.postValue(response.body())
                                } else {
                                    mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                                }
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }

                        override fun onFailure(call: Call<List<Song>>, t: Throwable) {
                            try {
                                mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                                AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                            }catch (e:Exception){
                                AppDataLog.TPostExep(e)
                            }

                        }
                    })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches only the favourite song IDs for the stored user. A user with no favourites gets a
     * non-null empty List<Int>, which is posted and not treated as an error.
     */
    fun getFavouriteSongsID(mResponse_out: MutableLiveData<List<Int>>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try {
            val userId : Int = SPHelper.getInstance().user?.userID ?: throw NullPointerException()
            val apiService:ApiService = mNetworkHandler.apiService ?: throw NullPointerException()
            apiService.getFavouriteSongIDs(userId)
                    .enqueue(object : Callback<List<Int>> {
                        override fun onResponse(call: Call<List<Int>>, response: Response<List<Int>>) {
                            try {
                                if (response.isSuccessful && response.body() != null) {
                                    mResponse_out.postValue(response.body())
                                } else {
                                    mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                                }
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }

                        override fun onFailure(call: Call<List<Int>>, t: Throwable) {
                            try {
                                mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                                AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                            }catch (e:Exception){
                                AppDataLog.TPostExep(e)
                            }

                        }
                    })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches the Home payload in a single call with no parameters and posts it as one object.
     */
    fun getHome(mResponse_out: MutableLiveData<Home>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getHome().enqueue(object : Callback<Home> {
                override fun onResponse(call: Call<Home>, response: Response<Home>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<Home>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Album list from a different endpoint than getAlbumList, with the error label "110". The
     * result has the same List<Album> type as getAlbumList.
     */
    fun getOtherLangAlbum(mResponse_out: MutableLiveData<List<Album>>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getOtherLangAlbum().enqueue(object : Callback<List<Album>> {
                override fun onResponse(call: Call<List<Album>>, response: Response<List<Album>>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "110")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<Album>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Both LiveData parameters use in-variance, so callers can pass a MutableLiveData typed with a
     * supertype of List<Program> or of GenericResponse. The posted values are still the Retrofit
     * body and the error objects.
     */
    fun getProgramList(mResponse_out: MutableLiveData<in List<Program>>, mErrorResponse_out: MutableLiveData<in GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getProgramList().enqueue(object : Callback<List<Program>> {
                override fun onResponse(call: Call<List<Program>>, response: Response<List<Program>>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<Program>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fetches the full song list from collectionApiService; unlike the favourite calls, it needs
     * no stored user.
     */
    fun getSongList(mResponse_out: MutableLiveData<List<Song>>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.getSongList().enqueue(object : Callback<List<Song>> {
                override fun onResponse(call: Call<List<Song>>, response: Response<List<Song>>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<List<Song>>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Mirror of addFavourite for removal: it takes the same request type and uses the same
     * apiService, and errors use the label "108". An add and a remove enqueued close together are
     * independent calls, so their callbacks can arrive in either order.
     */
    fun removeFavourite(mResponse_out: MutableLiveData<FavouriteResponse>,
                        mErrorResponse_out: MutableLiveData<GenericResponse>,
                        favouriteReqParam: FavouriteReqParam,
                        isBackGroundProcess:Boolean
    ) {

        try {
            AppDataLog.TLog(
                TAG,
                "removeFavourite() is triggered for IsBackGround$isBackGroundProcess",
                AppDataLog.nLOG_e
            )

            val apiService:ApiService = mNetworkHandler.apiService ?: throw NullPointerException()
            apiService.removeSongFromFavourite(favouriteReqParam).enqueue(object : Callback<FavouriteResponse> {
                override fun onResponse(call: Call<FavouriteResponse>, response: Response<FavouriteResponse>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            // Runs only for a 2xx response with a body, so a failed removal leaves
                            // UniversalModel unchanged for these song IDs.
                            UniversalModel.getInstance().resetRemovedFavourite(favouriteReqParam.songIds)
                            AppDataLog.TLog(
                                TAG,
                                "POST Response of removeFavourite() is triggered",
                                AppDataLog.nLOG_e
                            )
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "108")
                        }
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<FavouriteResponse>, t: Throwable) {
                    try{
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })

        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Requests the start-of-day data from apiService. The argument to getSOD is a constant, not
     * taken from the caller or from SPHelper, so every call sends the same request.
     */
    fun startOfDay(mResponse_out: MutableLiveData<StartOfDay>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        try{
            val apiService:ApiService = mNetworkHandler.apiService ?: throw NullPointerException()
            apiService.getSOD(41).enqueue(object : Callback<StartOfDay> {
                override fun onResponse(call: Call<StartOfDay>, response: Response<StartOfDay>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<StartOfDay>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Sends a user action on one exclusive video, using the user ID supplied by the caller rather
     * than one read from SPHelper. The server's updated counts are wrapped in a new
     * UserLikeDislikeResponse together with the userAction and message passed in. Observers thus
     * get the counts along with the action and text that produced them; the message is not sent to
     * the server.
     */
    fun updateExclusiveVideoAction(mResponse_out: MutableLiveData<UserLikeDislikeResponse>,
                                   mErrorResponse_out: MutableLiveData<in GenericResponse>,
                                   exclusiveVideoID: Int,
                                   userID: Int,
                                   userAction: String,
                                   message: String) {
        try{
            val apiService:ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            // The endpoint returns Call<ExclusiveVideoCountInfo>, so the callback type differs
            // from the UserLikeDislikeResponse type that the result LiveData holds.
            apiService.updateExclusiveVideoAction(exclusiveVideoID, userID, userAction).
                enqueue(object : Callback<ExclusiveVideoCountInfo> {
                override fun onResponse(call: Call<ExclusiveVideoCountInfo>, response: Response<ExclusiveVideoCountInfo>) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            // A new wrapper is built for each response. userAction and message are
                            // captured from this call's parameters by the anonymous callback, so
                            // each request echoes its own values even when several are in flight.
                            val userLikeDislikeResponse = UserLikeDislikeResponse()
                            userLikeDislikeResponse.exclusiveVideoCountInfo = response.body()
                            userLikeDislikeResponse.userAction = userAction
                            userLikeDislikeResponse.message = message

                            mResponse_out.postValue(userLikeDislikeResponse)
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "135")
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun onFailure(call: Call<ExclusiveVideoCountInfo>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                    }catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        }catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Fire-and-forget view-count update: there are no LiveData parameters, so callers get no
     * success or error signal. A transport failure is only logged, and an unsuccessful HTTP status
     * produces neither a log line nor a callback.
     */
    fun updateExclusiveVideoViewCount(exclusiveVideoID: Int) {
        try {
            val apiService: ApiService = mNetworkHandler.collectionApiService ?: throw NullPointerException()
            apiService.updateExclusiveVideoViewCount(exclusiveVideoID)
                .enqueue(object : Callback<GenericResponse> {
                    override fun onResponse(
                        call: Call<GenericResponse>,
                        response: Response<GenericResponse>
                    ) {
                        try {
                            if (response.isSuccessful) {
                                response.body()
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }

                    override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                        try {
                            // Unlike the other methods, this one does not call
                            // failureNetworkHandle. There is no error LiveData to hand it, so this
                            // log line is the only trace of the failure.
                            AppDataLog.TLog(TAG, "ErrorInfo=$t", AppDataLog.nLOG_e)
                        }catch (e: Exception){
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
        }catch (e: Exception){
            AppDataLog.TPostExep(e)
        }
    }
}
