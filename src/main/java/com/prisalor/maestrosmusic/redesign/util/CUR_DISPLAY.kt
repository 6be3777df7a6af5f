/*
 * Holds the currency prefixes put before rupee and dollar amounts, as compile-time strings.
 */
package com.prisalor.maestrosmusic.redesign.util

object CUR_DISPLAY {
    const val INR = "Rs."
    const val USD="$"
}
