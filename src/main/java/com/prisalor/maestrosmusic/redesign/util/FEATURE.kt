/*
 * Names the app's feature sections as strings whose values repeat their constant names, so a value
 * can be compared or passed along directly.
 */
package com.prisalor.maestrosmusic.redesign.util

object FEATURE {
    const val LIVE_PROGRAM = "LIVE_PROGRAM"
    const val MY_DOWNLOAD = "MY_DOWNLOAD"
    const val MY_FAVOURITE = "MY_FAVOURITE"
    const val MY_PLAYLIST = "MY_PLAYLIST"
    const val ALBUM = "ALBUM"
    const val OTHER_LANG = "OTHER_LANG"
    const val ARTIST = "ARTIST"
    const val AOD = "AOD"
    const val SOD = "SOD"
    const val RADIO = "RADIO"
    const val RECENTLY_PLAYED = "RECENTLY_PLAYED"
    const val POPULAR_ARTIST = "POPULAR_ARTIST"
    const val TRENDING_SONG = "TRENDING_SONG"
    const val OTHER_LANG_ALBUM = "OTHER_LANG_ALBUM"
    /**
     * The SEARCH_ entries are separate values from ALBUM, ARTIST and the other plain entries, so
     * code can tell a search origin apart from other origins.
     */
    const val SEARCH_SONG = "SEARCH_SONG"
    const val SEARCH_POPULAR_ARTIST = "SEARCH_POPULAR_ARTIST"
    const val SEARCH_ARTIST = "SEARCH_ARTIST"
    const val SEARCH_ALBUM = "SEARCH_ALBUM"
    const val SEARCH_DOWNLOAD_SONG = "SEARCH_DOWNLOAD_SONG"

}
