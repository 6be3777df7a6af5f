package com.prisalor.maestrosmusic.redesign.util

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request with NoConnectivityException before it is sent when there is no network.
 */
class ConnectivityInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtil.isNetworkConnected()) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
