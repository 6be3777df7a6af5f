/*
 * Holds an API key string and the key name used for the download playlist.
 */
package com.prisalor.maestrosmusic.redesign.util

object GENERAL {
    const val SMART_LOOK_API_KEY = "YOUR_SMART_LOOK_API_KEY"
    const val DOWNLOAD_PLAYLIST = "DOWNLOAD_PLAYLIST"

}
