package com.prisalor.maestrosmusic.redesign.exoplayer.players

import android.support.v4.media.session.PlaybackStateCompat

/**
 * What MediaPlayerAdapter reports to the service that drives it.
 */
interface PlaybackInfoListener {
    fun onPlaybackStateChange(state: PlaybackStateCompat?)

    /** Position and duration in ms, sent about every second while playing. */
    fun onSeekTo(progress: Long, max: Long)

    fun onPlaybackComplete()

    /** A new item has started. */
    fun updateUI(newMediaId: String)
}
