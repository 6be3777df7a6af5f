/*
 * Callback contract for a media browser helper's client: it reports metadata and playback-state
 * changes, plus the controller once connected; each argument may be null.
 */
package com.prisalor.maestrosmusic.redesign.exoplayer.client

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

interface MediaBrowserHelperCallback {
    fun onMetadataChanged(metadata: MediaMetadataCompat?)
    fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?)
    fun onMediaControllerConnected(mediaController: MediaControllerCompat?)
}
