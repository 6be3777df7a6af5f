/*
 * Holds the string code, "2", that identifies this platform as Android.
 */
package com.prisalor.maestrosmusic.redesign.util

object OS_TYPE {
    const val ANDROID = "2"
}
