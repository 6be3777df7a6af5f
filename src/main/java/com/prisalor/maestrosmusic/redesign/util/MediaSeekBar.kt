package com.prisalor.maestrosmusic.redesign.util

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that follows a media controller: the playback state sets the position, the metadata
 * duration sets the max, and letting go of the thumb seeks through the transport controls.
 */
class MediaSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /** True while the user drags the thumb; callers then leave progress alone. */
    var isTracking = false
        private set

    private var mMediaController: MediaControllerCompat? = null

    private val mControllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (state != null && !isTracking) progress = state.position.toInt()
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            val duration = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L
            if (duration > 0) max = duration.toInt()
        }
    }

    init {
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mMediaController?.transportControls?.seekTo(progress.toLong())
                isTracking = false
            }
        })
    }

    fun setMediaController(mediaController: MediaControllerCompat?) {
        mMediaController?.unregisterCallback(mControllerCallback)
        mMediaController = mediaController
        mediaController?.let {
            it.registerCallback(mControllerCallback)
            mControllerCallback.onMetadataChanged(it.metadata)
            mControllerCallback.onPlaybackStateChanged(it.playbackState)
        }
    }
}
