package com.prisalor.maestrosmusic.redesign.util

import android.content.Context
import android.net.ConnectivityManager
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack

/**
 * Network state read from the Application's ConnectivityManager, so callers need no context.
 */
class NetworkUtil {
    companion object {
        @Suppress("DEPRECATION")
        fun isNetworkConnected(): Boolean {
            val cm = ApplicationCallBack.getInstance()
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
            return cm.activeNetworkInfo?.isConnected == true
        }
    }
}
