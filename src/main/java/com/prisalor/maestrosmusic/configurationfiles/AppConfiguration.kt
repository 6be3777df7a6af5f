/*
 * Holds network configuration: five service base URLs that a system property can redirect to
 * another server, plus an HTTP logging level and a data-logging flag.
 */
package com.prisalor.maestrosmusic.configurationfiles

import okhttp3.logging.HttpLoggingInterceptor

class AppConfiguration {

    companion object {
        /********************start of configuration*****************/
        // System property "maestros.server" (a root URL like http://127.0.0.1:8085/) points all five at that server.
        private fun server(prefix: String) = System.getProperty("maestros.server")?.let { it + prefix }
        /**
         * Declared with get(), so the property is re-read on every access rather than fixed once.
         */
        val baseUrl get() = server("users/") ?: "https://prod-api.app-backend.example/users/"
        val collectionBaseUrl get() = server("collection/") ?: "https://prod-api.app-backend.example/collection/"
        val playlistBaseUrl get() = server("playlists/") ?: "https://prod-api.app-backend.example/playlists/"
        val userTrackBaseUrl get() = server("user-track/") ?: "https://prod-api.app-backend.example/user-track/"
        val paymentBaseUrl get() = server("payment/") ?: "https://prod-api.app-backend.example/payment/"

        /**
         * Mutable and NONE by default, so HTTP logging stays off unless reassigned.
         */
        var loggingLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE

        var isDataLogEnable = false


        /********************end of configuration*****************/
    }

}
