/*
 * String tags for the ways a song list can be presented, such as downloaded, album, favourite,
 * trending, playlist or recently played.
 */
package com.prisalor.maestrosmusic.redesign.util

object SONG_LISTING_VARIATION {
    const val DOWNLOAD_SONG = "DOWNLOAD_SONG"
    const val ALBUM = "ALBUM"
    const val FAVOURITE = "FAVOURITE"
    const val ALBUM_WO_IMG = "ALBUM_WO_IMAGE"
    const val TRENDING_SONG = "TRENDING_SONG"
    const val PLAY_LIST = "PLAY_LIST"
    const val RECENTLY_PLAYED = "RECENTLY_PLAYED"
}
