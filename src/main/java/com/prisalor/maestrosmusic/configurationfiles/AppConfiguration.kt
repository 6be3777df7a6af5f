package com.prisalor.maestrosmusic.configurationfiles

import okhttp3.logging.HttpLoggingInterceptor

class AppConfiguration {

    companion object {
        /********************start of configuration*****************/
        val baseUrl = "https://prod-api.app-backend.example/users/"
        val collectionBaseUrl = "https://prod-api.app-backend.example/collection/"
        val playlistBaseUrl = "https://prod-api.app-backend.example/playlists/"
        val userTrackBaseUrl = "https://prod-api.app-backend.example/user-track/"
        val paymentBaseUrl = "https://prod-api.app-backend.example/payment/"

        /**
         * NONE logs no request or response data.
         */
        var loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

        var isDataLogEnable = false


        /********************end of configuration*****************/
    }

}
