/*
 * Builds five Retrofit clients with identical OkHttp settings, one per configured base URL, and
 * hands out a cached ApiService proxy for each. Every request passes a connectivity interceptor, a
 * logging interceptor and an interceptor that adds the stored JWT as a Bearer header. When a
 * server answers 401, TokenAuthenticator calls the refresh endpoint synchronously through the main
 * service, saves the new token and resends the request. The init block must build the Retrofit
 * objects before asking for services, because each service getter dereferences its Retrofit field
 * with !!. Two helpers turn failed calls and error responses into GenericResponse values posted to
 * LiveData.
 */
package com.prisalor.maestrosmusic.redesign.data

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.configurationfiles.AppConfiguration
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.JWTResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.ConnectivityInterceptor
import com.prisalor.maestrosmusic.redesign.util.NoConnectivityException
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_i
import com.prisalor.maestrosmusic.util.AppDataLog.TLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The private constructor means instances come only from getInstance, so all callers share the
 * same five clients and services.
 */
class NetworkHandler private constructor(private val mContext: Context) {

    private var retrofit: Retrofit? = null
    private var retrofitCollection: Retrofit? = null
    private var retrofitPlaylist: Retrofit? = null
    private var retrofitUserTrack: Retrofit? = null
    private var retrofitPayment: Retrofit? = null
    private var apiServiceObject: ApiService? = null
    private var collectionApiServiceObject: ApiService? = null
    private var playlistApiServiceObject: ApiService? = null
    private var userTrackApiServiceObject: ApiService? = null
    private var paymentApiServiceObject: ApiService? = null
    /**
     * Per-thread flag that is true only while this thread runs the synchronous refresh call. The
     * refresh request goes through a client that has the same authenticator, so a 401 on it would
     * otherwise start another refresh. An unset ThreadLocal returns null, which the "== true"
     * check treats as false.
     */
    private val refreshInProgress = ThreadLocal<Boolean>()

    /**
     * Retrofit objects are created first; the service getters below read them with !! and would
     * throw if the order were swapped.
     */
    init {
        retrofit = createRetrofitObject(baseUrlIn = AppConfiguration.baseUrl)
        retrofitCollection = createRetrofitForCollection(baseUrlIn = AppConfiguration.collectionBaseUrl)
        retrofitPlaylist = createRetrofitForPlaylist(baseUrlIn = AppConfiguration.playlistBaseUrl)
        retrofitUserTrack = createRetrofitForUserTrack(baseUrlIn = AppConfiguration.userTrackBaseUrl)
        retrofitPayment = createRetrofitForPayment(baseUrlIn = AppConfiguration.paymentBaseUrl)
        // Each getter creates its proxy only when the field is null, so these calls fill the
        // caches and later calls return the same objects.
        apiServiceObject = getApiService()
        collectionApiServiceObject = getCollectionApiService()
        playlistApiServiceObject = getPlaylistApiService()
        userTrackApiServiceObject = getUserTrackApiService()
        paymentApiServiceObject = getPaymentApiService()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var networkHandler: NetworkHandler? = null

        /**
         * The first caller's context is kept for the whole process; contexts passed on later calls
         * are ignored once the instance exists.
         */
        fun getInstance(context: Context): NetworkHandler {
            if (networkHandler == null) {
                networkHandler = NetworkHandler(mContext = context)
            }
            return networkHandler as NetworkHandler
        }
    }

    /**
     * Builds only when the field is still null; during init it always is, so this builds once and
     * returns the stored object.
     */
    private fun createRetrofitForCollection(baseUrlIn: String): Retrofit? {
        if (retrofitCollection == null) {
            // Date fields in JSON are read and written with this one pattern; a date string in any
            // other shape fails to parse.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

            //Logging Level for Retrofit call
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = AppConfiguration.loggingLevel

            // Application interceptors run in the order added: the connectivity check first, then
            // logging, then the auth interceptor. Because logging wraps the auth step, the logged
            // request does not show the Authorization header.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(ConnectivityInterceptor(mContext))
                .addInterceptor(loggingInterceptor)
                .authenticator(TokenAuthenticator())
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request()
                    // The user is read from preferences on every request, so a token saved by the
                    // authenticator is used by later calls without rebuilding the client.
                    val user = SPHelper.getInstance().user
                    // The header is added only when the token is non-null and has at least one
                    // character; otherwise the request goes out without Authorization.
                    val request = if (user?.jwt != null && user.jwt!!.isNotEmpty()) {
                        // Only a masked marker is logged, never the token itself.
                        TLog("OkHttp", "Authorization=Bearer=***", NLOG_i)
                        original.newBuilder()
                            .header("Authorization", "Bearer " + user.jwt)
                            .method(original.method(), original.body())
                            .build()
                    } else {
                        // Pass the original request as is
                        original.newBuilder()
                            .method(original.method(), original.body())
                            .build()
                    }
                    // The rebuilt request keeps the original method and body; only the header may
                    // differ.
                    chain.proceed(request)
                })


            // Gson, as configured above, converts bodies for the services created from this
            // Retrofit object.
            retrofitCollection = Retrofit.Builder()
                .baseUrl(baseUrlIn)
                .addCallAdapterFactory(RetryCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build()
        }
        return retrofitCollection
    }

    /**
     * Same construction as the collection client, differing only in base URL and the field it
     * fills (the payment client).
     */
    private fun createRetrofitForPayment(baseUrlIn: String): Retrofit? {
        if (retrofitPayment == null) {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

            //Logging Level for Retrofit call
            val loggingInterceptor = HttpLoggingInterceptor()
            // Level comes from configuration, so how much of each call is logged is set in one
            // place for all five clients.
            loggingInterceptor.level = AppConfiguration.loggingLevel

            val httpClient = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(ConnectivityInterceptor(mContext))
                .addInterceptor(loggingInterceptor)
                .authenticator(TokenAuthenticator())
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request()
                    val user = SPHelper.getInstance().user
                    val request = if (user?.jwt != null && user.jwt!!.isNotEmpty()) {
                        TLog("OkHttp", "Authorization=Bearer=***", NLOG_i)
                        original.newBuilder()
                            .header("Authorization", "Bearer " + user.jwt)
                            .method(original.method(), original.body())
                            .build()
                    } else {
                        // Pass the original request as is
                        original.newBuilder()
                            .method(original.method(), original.body())
                            .build()
                    }
                    chain.proceed(request)
                })


            retrofitPayment = Retrofit.Builder()
                .baseUrl(baseUrlIn)
                .addCallAdapterFactory(RetryCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build()
        }
        return retrofitPayment
    }

    /**
     * Same construction as the other clients, storing the playlist Retrofit object.
     */
    private fun createRetrofitForPlaylist(baseUrlIn: String): Retrofit? {
        if (retrofitPlaylist == null) {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

            //Logging Level for Retrofit call
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = AppConfiguration.loggingLevel

            val httpClient = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(ConnectivityInterceptor(mContext))
                .addInterceptor(loggingInterceptor)
                .authenticator(TokenAuthenticator())
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request()
                    val user = SPHelper.getInstance().user
                    // Same header rule as the other clients: a token of zero length counts as no
                    // token.
                    val request = if (user?.jwt != null && user.jwt!!.isNotEmpty()) {
                        TLog("OkHttp", "Authorization=Bearer=***", NLOG_i)
                        original.newBuilder()
                            .header("Authorization", "Bearer " + user.jwt)
                            .method(original.method(), original.body())
                            .build()
                    } else {
                        // Pass the original request as is
                        original.newBuilder()
                            .method(original.method(), original.body())
                            .build()
                    }
                    chain.proceed(request)
                })


            retrofitPlaylist = Retrofit.Builder()
                .baseUrl(baseUrlIn)
                .addCallAdapterFactory(RetryCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build()
        }
        return retrofitPlaylist
    }

    /**
     * Same construction as the other clients, storing the user-track Retrofit object.
     */
    private fun createRetrofitForUserTrack(baseUrlIn: String): Retrofit? {
        if (retrofitUserTrack == null) {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

            //Logging Level for Retrofit call
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = AppConfiguration.loggingLevel

            val httpClient = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(ConnectivityInterceptor(mContext))
                .addInterceptor(loggingInterceptor)
                .authenticator(TokenAuthenticator())
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request()
                    val user = SPHelper.getInstance().user
                    val request = if (user?.jwt != null && user.jwt!!.isNotEmpty()) {
                        TLog("OkHttp", "Authorization=Bearer=***", NLOG_i)
                        original.newBuilder()
                            .header("Authorization", "Bearer " + user.jwt)
                            .method(original.method(), original.body())
                            .build()
                    } else {
                        // Pass the original request as is
                        original.newBuilder()
                            .method(original.method(), original.body())
                            .build()
                    }
                    chain.proceed(request)
                })


            retrofitUserTrack = Retrofit.Builder()
                .baseUrl(baseUrlIn)
                .addCallAdapterFactory(RetryCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build()
        }
        return retrofitUserTrack
    }

    /**
     * Builds the main client; its ApiService also serves the token refresh call made by
     * TokenAuthenticator.
     */
    private fun createRetrofitObject(baseUrlIn: String): Retrofit? {
        if (retrofit == null) {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

            //Logging Level for Retrofit call
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = AppConfiguration.loggingLevel

            val httpClient = OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(ConnectivityInterceptor(mContext))
                .addInterceptor(loggingInterceptor)
                .authenticator(TokenAuthenticator())
                .addInterceptor(Interceptor { chain ->
                    val original = chain.request()
                    val user = SPHelper.getInstance().user
                    val request = if (user?.jwt != null && user.jwt!!.isNotEmpty()) {
                        TLog("OkHttp", "Authorization=Bearer=***", NLOG_i)
                        original.newBuilder()
                            .header("Authorization", "Bearer " + user.jwt)
                            .method(original.method(), original.body())
                            .build()
                    } else {
                        // Pass the original request as is
                        original.newBuilder()
                            .method(original.method(), original.body())
                            .build()
                    }
                    chain.proceed(request)
                })


            retrofit = Retrofit.Builder()
                .baseUrl(baseUrlIn)
                .addCallAdapterFactory(RetryCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .build()
        }
        return retrofit
    }

    /**
     * Used when a call fails before any HTTP response exists. A NoConnectivityException keeps its
     * own message with app code "1"; any other throwable gets a fixed message and code "2".
     * responseCode "0" marks that no server status was received.
     */
    fun failureNetworkHandle(
        responseOut: MutableLiveData<in GenericResponse>,
        t: Throwable
    ) {
        val genericResponse = GenericResponse()

        if (t is NoConnectivityException) {
            genericResponse.message = t.message
            genericResponse.appErrorCode = "1"
        } else {
            // Show apt message for all other errors.
            genericResponse.message = "Something went wrong!"
            genericResponse.appErrorCode = "2"
        }
        genericResponse.responseCode = "0"
        // postValue lets this run on a network thread; observers see the value on the main thread.
        responseOut.postValue(genericResponse)
    }

    /**
     * Used when the server answered with an error status. If the error body is JSON such as
     * {"message":"Bad input","code":"E7"}, message becomes "Bad input" and responseCode "E7".
     */
    fun failureResponseHandle(
        responseOut: MutableLiveData<in GenericResponse>,
        response: Response<*>?,
        appErrorCode: String
    ) {
        val genericResponse = GenericResponse()
        if (response != null && response.errorBody() != null) {
            try {
                val errorBody = response.errorBody()
                // string() reads and consumes the body, so it cannot be read again from this
                // response afterwards.
                val string = errorBody!!.string()
                val errorBodyJson = JSONObject(string)
                // JSONObject lookups throw when a key is missing, and JSONObject throws on
                // non-JSON text; both go to the catch.
                genericResponse.message = errorBodyJson["message"].toString()
                genericResponse.responseCode = errorBodyJson["code"].toString()
            } catch (e: Exception) {
                // Fallback to the HTTP status line, e.g. a 404 gives its reason phrase as message
                // and "404" as responseCode.
                genericResponse.message = response.message()
                genericResponse.responseCode = response.code().toString()
            }
        } else {
            // With no error body only the status code is kept, under a fixed message.
            genericResponse.message = "Something went wrong!"
            genericResponse.responseCode = response!!.code().toString()
        }
        responseOut.postValue(genericResponse)
    }

    /**
     * JvmName gives the property getter a distinct JVM name, since its default name would clash
     * with getApiService below.
     */
    val apiService: ApiService? @JvmName("apiService") get() = getApiService()
    fun getApiService(): ApiService? {
        if (apiServiceObject == null) {
            // Retrofit builds a proxy for the ApiService interface whose calls go through the main
            // client's interceptors and authenticator.
            apiServiceObject = retrofit!!.create(ApiService::class.java)
        }
        return apiServiceObject
    }

    val collectionApiService: ApiService? @JvmName("collectionApiService") get() = getCollectionApiService()
    fun getCollectionApiService(): ApiService? {
        if (collectionApiServiceObject == null) {
            collectionApiServiceObject = retrofitCollection!!.create(ApiService::class.java)
        }
        return collectionApiServiceObject
    }

    val paymentApiService: ApiService? @JvmName("paymentApiService") get() = getPaymentApiService()
    fun getPaymentApiService(): ApiService? {
        if (paymentApiServiceObject == null) {
            paymentApiServiceObject = retrofitPayment!!.create(ApiService::class.java)
        }
        return paymentApiServiceObject
    }

    /**
     * Only the function form exists for the playlist service; no property counterpart is declared.
     */
    fun getPlaylistApiService(): ApiService? {
        if (playlistApiServiceObject == null) {
            playlistApiServiceObject = retrofitPlaylist!!.create(ApiService::class.java)
        }
        return playlistApiServiceObject
    }

    val userTrackApiService: ApiService? @JvmName("userTrackApiService") get() = getUserTrackApiService()
    fun getUserTrackApiService(): ApiService? {
        if (userTrackApiServiceObject == null) {
            userTrackApiServiceObject = retrofitUserTrack!!.create(ApiService::class.java)
        }
        return userTrackApiServiceObject
    }

    /**
     * OkHttp calls authenticate when a response asks for credentials; returning a request resends
     * it, returning null hands the failed response to the caller.
     */
    inner class TokenAuthenticator : Authenticator {
        override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
            // Refresh your access_token using a synchronous api request
            try {
                TLog("OkHttp-TokenAuthenticator", "authenticate is invoked", NLOG_i)
                // Only 401 is handled; any other code falls through to return null.
                if (response.code() == 401) {
                    // A 401 from the refresh call itself is handed to the caller.
                    if (refreshInProgress.get() == true) return null
                    var call: Call<JWTResponse>? = null
                    // The refresh runs through the main service, so its request also passes the
                    // auth interceptor and this authenticator, which is why the flag is set around
                    // it.
                    val apiService: ApiService? = getApiService()
                    if (apiService != null) {
                        val user = SPHelper.getInstance().user
                        call = apiService.refreshToken(user?.userID.toString())
                    }
                    // Set just before the synchronous call and cleared in finally, so the flag is
                    // reset even when execute throws.
                    refreshInProgress.set(true)
                    val refreshResponse: retrofit2.Response<JWTResponse> = try {
                        // execute blocks on the current OkHttp thread; the original request waits
                        // until the refresh returns.
                        call!!.execute()
                    } finally {
                        refreshInProgress.set(false)
                    }
                    TLog("OkHttp-TokenAuthenticator", "RefreshToken is Executed", NLOG_i)
                    // check for successful refresh and new access_token
                    if (refreshResponse != null && refreshResponse.code() == 200) {
                        val user = SPHelper.getInstance().user
                        // The new token replaces the old one on the stored user object.
                        if (user != null) user.jwt = refreshResponse.body()!!.jwt
                        // Saving under "USER_INFO" makes the new token visible to the interceptor
                        // on the next request.
                        SPHelper.getInstance().saveValue("USER_INFO", user!!)
                        if (user != null && user.jwt != null) {
                            TLog(
                                "OkHttp-TokenAuthenticator",
                                "Authorization=Bearer=***",
                                NLOG_i
                            )
                            // Resends the original request with its method, body and the new
                            // token; if that also gets 401, OkHttp calls authenticate again.
                            return response.request().newBuilder()
                                .header("Authorization", "Bearer " + user.jwt)
                                .method(
                                    response.request().method(),
                                    response.request().body()
                                )
                                .build()
                        }
                    } else {
                        return null
                    }
                }
            } catch (e: Exception) {
                // Any exception during refresh is reported and the method returns null, so the
                // caller sees the original 401.
                TPostExep(e)
            }
            return null
        }
    }
}
