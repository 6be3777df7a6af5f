/*
 * String tags naming which kind of content the player is handling, from artists, albums and songs
 * to radio and live programs.
 */
package com.prisalor.maestrosmusic.redesign.util

object PLAYER_TYPE {
    const val ARTIST = "ARTIST"
    const val POPULAR_ARTIST = "POPULAR_ARTIST"
    const val ALBUM = "ALBUM"
    const val SONG = "SONG"
    const val RADIO = "RADIO"
    const val TRENEDING = "TRENDING"
    const val AOD = "AOD"
    const val SOD = "SOD"
    const val LIVE_PROGRAM = "LIVE_PROGRAM"
}
