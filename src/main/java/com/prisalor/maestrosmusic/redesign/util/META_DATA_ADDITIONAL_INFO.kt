/*
 * Key names for extra metadata entries kept alongside content, such as player type, time and a
 * duplicate flag.
 */
package com.prisalor.maestrosmusic.redesign.util

object META_DATA_ADDITIONAL_INFO {
    const val PLAYER_TYPE = "PLAYER_TYPE"
    const val TIME = "TIME"
    const val IS_DUPLICATE_CONTENT = "IS_DUPLICATE_CONTENT"
    const val FEATURE_NAME = "FEATURE_NAME"
}
