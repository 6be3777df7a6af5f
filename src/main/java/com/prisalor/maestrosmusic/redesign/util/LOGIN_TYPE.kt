/*
 * String codes that record how a user signed in, from "0" through "2".
 */
package com.prisalor.maestrosmusic.redesign.util

object LOGIN_TYPE {
    const val SIGN_UP = "0"
    const val FACEBOOK = "1"
    const val GOOGLE_PLUS = "2"
}
