/*
 * Integer codes from one to six that choose which kind of item a search covers.
 */
package com.prisalor.maestrosmusic.redesign.util

object SEARCH_TYPE {
    const val ALL = 1
    const val ALBUM = 2
    const val ARTIST = 3
    const val SONG = 4
    const val DOWNLOAD_SONG = 5
    const val POP_ART = 6
}
