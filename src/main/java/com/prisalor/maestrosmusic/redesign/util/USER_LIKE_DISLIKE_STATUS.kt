/*
 * String codes for a user's reaction to an item: none, like or dislike.
 */
package com.prisalor.maestrosmusic.redesign.util

object USER_LIKE_DISLIKE_STATUS {
    const val NOTHING = "0"
    const val LIKE = "1"
    const val DISLIKE = "2"
}
