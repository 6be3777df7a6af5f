/*
 * Holds currency code strings, and each value is exactly its constant's name.
 */
package com.prisalor.maestrosmusic.redesign.util

object CUR_TYPE {

    const val INR = "INR"
    const val USD="USD"
}
