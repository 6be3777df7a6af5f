/*
 * Integer action codes from 100 to 114 with no repeats, so a handler can branch on each one. A new
 * code must take an unused value; none of these overlap the 200-range request codes in
 * INTENT_REQUEUST_CODE.
 */
package com.prisalor.maestrosmusic.redesign.util

object INTENT_CODE {
    const val INTENT_ACTION_RENAME_PLAY_LIST = 101
    const val INTENT_ACTION_DEL_PLAY_LIST = 102
    const val INTENT_ACTION_FAVOURITE = 103
    const val INTENT_ACTION_DOWNLOAD = 104
    const val INTENT_ACTION_REMOVE_PLAY_LIST = 105
    const val INTENT_ACTION_ADD_PLAY_LIST = 106
    const val INTENT_ACTION_PLAY_NEXT = 107
    const val INTENT_ACTION_ADD_TO_QUEUE = 108
    const val INTENT_ACTION_FILTER_AZ = 109
    const val INTENT_ACTION_FILTER_YEAR = 110
    const val INTENT_ACTION_DELETE_FROM_DOWNLOAD = 111
    const val INTENT_ACTION_VIEW_ALBUM = 112
    const val INTENT_ACTION_SONG_INFO = 113
    const val INTENT_ACTION_SLEEP_TIMER = 114
    const val INTENT_ACTION_ADD_SONG = 100
}
