package com.prisalor.maestrosmusic.redesign.util

/**
 * Told by UniversalModel when the My Music counts are refreshed.
 */
interface IMyMusicCountUpdate {
    fun refreshMyMusicCount()
}
