/*
 * Maps link content kinds to integer codes. The values have gaps and are not in order, so match
 * against these constants rather than ranges.
 */
package com.prisalor.maestrosmusic.redesign.util

object DYNAMIC_LINK_TYPE {
    const val ALBUM=1
    const val ARTIST=2
    const val EXCL_VIDEO=7
    const val SONG=4
    const val PLAY_LIST=5
    const val SUBSCRIPTION=102
    const val LIVE_PROGRAM=100
    const val AOD=105
    const val RADIO=106
    const val TELUGU_ALBUM_LIST=107
    const val TRENDING=108
}
