/*
 * Holds numeric feature ids, which differ from the same-named DYNAMIC_LINK_TYPE codes.
 */
package com.prisalor.maestrosmusic.redesign.util

object FEATURE_ID {
    const val AOD = 2
    const val TRENDING = 4
    const val SOD = 5
}
