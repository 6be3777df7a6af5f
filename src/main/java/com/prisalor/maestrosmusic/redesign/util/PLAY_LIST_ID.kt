/*
 * Holds the fixed playlist id string used for the live radio playlist.
 */
package com.prisalor.maestrosmusic.redesign.util

object PLAY_LIST_ID {
    const val RADIO_PLAYLIST_ID = "LIVE_RADIO"
}
