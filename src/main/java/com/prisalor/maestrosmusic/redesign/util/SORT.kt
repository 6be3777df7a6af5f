/*
 * Integer codes from one to eight that select a sort order for song lists.
 */
package com.prisalor.maestrosmusic.redesign.util

object SORT {
    /**
     * Each sorted field takes a consecutive pair, with new-to-old or A-to-Z on the odd code and
     * the reverse on the next even code.
     */
    const val DATE_NEW_TO_OLD = 1
    const val DATE_OLD_TO_NEW = 2

    const val SONG_A_Z = 3
    const val SONG_Z_A = 4

    const val ARTIST_A_Z = 5
    const val ARTIST_Z_A = 6

    const val ALBUM_A_Z = 7
    const val ALBUM_Z_A = 8
}
