package com.prisalor.maestrosmusic.redesign.util

/**
 * Told by UniversalModel after a song's favourite state changes.
 */
interface IFavouriteUpdate {
    fun refreshFavourite()
}
