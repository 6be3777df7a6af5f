/*
 * Names the shared preferences file and the keys stored in it, covering user and home info,
 * favourite-song sets, download state, recent searches and running counters.
 */
package com.prisalor.maestrosmusic.redesign.util

object SP {
    /**
     * File name passed when opening the preferences that all the keys below index.
     */
    const val SP_NAME = "SP_MM"
    const val SP_VALUE_USER_INFO = "USER_INFO"
    const val SP_VALUE_NOT_ID = "NOTIFICATION_ID"
    const val SP_VALUE_IS_USER_REG = "IS_USER_REG"
    const val SP_VALUE_HOME_INFO = "HOME_INFO"
    const val SP_VALUE_SOD = "SOD_INFO"
    const val SP_VALUE_RANDOM_INDEX = "RANDOM_INDEX"
    const val SP_VALUE_DURATION = "DURATION"
    const val SP_VALUE_OVER_ALL_FAV_SONG: String = "OVER_ALL_FAV_SONG"
    /**
     * Songs added to and removed from favourites are kept under their own keys, apart from the
     * overall favourite set.
     */
    const val SP_VALUE_TEMP_FAV_ADD_SONG: String = "TEMP_FAV_ADD_SONG"
    const val SP_VALUE_TEMP_FAV_REMOVE_SONG: String = "TEMP_FAV_REMOVE_SONG"
    const val SP_VALUE_GET_TODAY_DATE: String = "GET_TODAY_DATE"
    const val SP_VALUE_IS_TIME_OUT: String = "IS_TIME_OUT"
    const val SP_APP_VER_INFO_FOR_DEVICE_UPDATE: String = "APP_VER_INFO_FOR_DEVICE_UPDATE"
    const val SP_VALUE_DOWNLOAD_SONG_INFO: String = "DOWNLOAD_SONG_INFO"
    const val SP_VALUE_DOWNLOAD_REF_ID: String = "DOWNLOAD_REF_ID"
    /**
     * Holds details of downloads that have not finished, separate from the completed download info
     * and the reference id.
     */
    const val SP_PENDING_DOWNLOAD_SONG_DET: String = "PENDING_DOWNLOAD_SONG_DET"
    const val SP_VALUE_COUNT_RECENTLY_PLAYED: String = "COUNT_RECENTLY_PLAYED"
    /**
     * Recent searches are stored under one key per search kind: all, album, song and artist.
     */
    const val SP_VALUE_RECENT_SEARCH_ALL: String = "RECENT_SEARCH_ALL"
    const val SP_VALUE_RECENT_SEARCH_ALBUM: String = "RECENT_SEARCH_ALBUM"
    const val SP_VALUE_RECENT_SEARCH_SONG: String = "RECENT_SEARCH_SONG"
    const val SP_VALUE_RECENT_SEARCH_ARTIST: String = "RECENT_SEARCH_ARTIST"
    const val SP_VALUE_COUNT_PLAYLIST_COUNT: String = "COUNT_PLAYLIST_COUNT"



}
