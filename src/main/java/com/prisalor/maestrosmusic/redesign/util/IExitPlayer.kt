package com.prisalor.maestrosmusic.redesign.util

/**
 * Told by UniversalModel when the player must be closed.
 */
interface IExitPlayer {
    fun stopPlayer()
}
