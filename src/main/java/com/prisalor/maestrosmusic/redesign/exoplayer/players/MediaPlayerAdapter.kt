/*
 * Drives one android.media.MediaPlayer at a time. playFromMedia either resumes the loaded item or
 * releases the old player and prepares a new one asynchronously, and the prepared callback starts
 * playback if mPlayWhenPrepared is still set. pause, stop, seekTo and play, once prepared, end in
 * setNewState, which builds a PlaybackStateCompat with the allowed actions and hands it to the
 * listener. A Runnable on the main-looper handler repeats each second while playing. release
 * cancels it and resets the prepared and start-reported flags, so the next item reports its id
 * again.
 */
package com.prisalor.maestrosmusic.redesign.exoplayer.players

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.prisalor.maestrosmusic.util.AppDataLog

/**
 * Plays the METADATA_KEY_MEDIA_URI of the given metadata (a song on the server, a live stream or a
 * downloaded file) with android.media.MediaPlayer, and reports to the listener: state changes with
 * the actions they allow, position and duration every second while playing, completion, and the
 * media id of each new item once it starts.
 */
class MediaPlayerAdapter(context: Context, private val mListener: PlaybackInfoListener) {

    private val mContext = context.applicationContext
    /**
     * The progress ticker is posted and removed only through this handler, so removeCallbacks in
     * pause, play, release and completion cancels the one pending tick.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mMediaPlayer: MediaPlayer? = null
    private var mPrepared = false
    /**
     * Set by playFromMedia and play and cleared by pause. A pause that arrives while preparing
     * therefore stops the prepared callback from starting playback.
     */
    private var mPlayWhenPrepared = false
    /**
     * Makes sure updateUI is called once per loaded item. release resets it.
     */
    private var mStartReported = false
    /**
     * Last state given to setNewState. seekTo sends it again so the listener gets the new position
     * with the same state.
     */
    private var mState = PlaybackStateCompat.STATE_NONE

    /** The item last given to playFromMedia; empty until then. */
    var currentMedia: MediaMetadataCompat = MediaMetadataCompat.Builder().build()
        private set

    /** Position in ms of the current item, 0 when nothing is loaded. */
    val contentPosition: Long
        get() = if (mPrepared) mMediaPlayer?.currentPosition?.toLong() ?: 0L else 0L

    /**
     * Stops itself: when the player is gone, unprepared or not playing, it returns without posting
     * again.
     */
    private val mProgressTicker = object : Runnable {
        override fun run() {
            val player = mMediaPlayer ?: return
            if (mPrepared && player.isPlaying) {
                mListener.onSeekTo(player.currentPosition.toLong(), player.duration.toLong())
                // Example: playing from 0 ms, the ticks report about 0, 1000 and 2000 ms, and so
                // on, until pause, completion or release removes the pending post.
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /** Resumes when the item (id and URI) is the one already loaded, else loads and plays it from the start. */
    fun playFromMedia(metadata: MediaMetadataCompat) {
        val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // Both id and URI must match the loaded item, so a same-id item with another URI is
        // reloaded from the start. Kotlin == treats two null values as equal.
        if (mMediaPlayer != null && mediaId == currentMedia.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) &&
            metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI) == currentMedia.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)) {
            // The new metadata still replaces currentMedia, so later reads see its other fields.
            currentMedia = metadata
            play()
            return
        }
        // Frees the old player and resets mPrepared and mStartReported before the new one is made.
        release()
        currentMedia = metadata
        // Set before prepareAsync, so the prepared callback starts playback unless pause clears it
        // first.
        mPlayWhenPrepared = true
        try {
            // The player is stored in mMediaPlayer before configuration, so if a step below
            // throws, stop can still release it.
            MediaPlayer().also { mMediaPlayer = it }.apply {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                // Keeps the CPU awake while playing, which needs the WAKE_LOCK permission.
                setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK)
                setOnPreparedListener {
                    mPrepared = true
                    // play marks the state PLAYING, reports the media id and starts the ticker.
                    // Nothing happens here if pause ran while preparing.
                    if (mPlayWhenPrepared) play()
                }
                setOnCompletionListener {
                    // Only the ticker is cancelled and the listener told. mState keeps its last
                    // value and the player is kept.
                    mHandler.removeCallbacks(mProgressTicker)
                    mListener.onPlaybackComplete()
                }
                setOnErrorListener { _, what, extra ->
                    AppDataLog.TLog(TAG, "MediaPlayer error what=$what extra=$extra", AppDataLog.NLOG_e)
                    // stop releases this player and reports STATE_STOPPED. Returning true tells
                    // MediaPlayer the error is handled, so no completion callback follows.
                    stop()
                    true
                }
                setDataSource(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))
                // Returns at once. mPrepared turns true only in the prepared callback, so until
                // then play is held and seekTo is ignored.
                prepareAsync()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
            // Releases whatever was created and reports STATE_STOPPED, so the listener sees the
            // failure as a stop.
            stop()
        }
    }

    fun pause() {
        // Cleared even before preparation finishes, so a pending prepare will not start playback.
        mPlayWhenPrepared = false
        // Pausing an unprepared MediaPlayer is an illegal state, hence the checks.
        mMediaPlayer?.let { if (mPrepared && it.isPlaying) it.pause() }
        mHandler.removeCallbacks(mProgressTicker)
        // PAUSED is reported even when nothing was playing or loaded.
        setNewState(PlaybackStateCompat.STATE_PAUSED)
    }

    fun stop() {
        release()
        setNewState(PlaybackStateCompat.STATE_STOPPED)
    }

    fun seekTo(position: Long) {
        val player = mMediaPlayer ?: return
        // Seeks made before preparation are dropped, not queued.
        if (!mPrepared) return
        // toInt keeps only the low 32 bits of the Long position.
        player.seekTo(position.toInt())
        mListener.onSeekTo(position, player.duration.toLong())
        // Sends the current state again, so the new position also reaches onPlaybackStateChange.
        setNewState(mState)
    }

    private fun play() {
        val player = mMediaPlayer ?: return
        // Set before the prepared check, so a play call during preparation starts once the
        // prepared callback runs.
        mPlayWhenPrepared = true
        if (!mPrepared) return
        // A resumed item that is already playing is not restarted, but the state is still sent
        // again.
        if (!player.isPlaying) player.start()
        setNewState(PlaybackStateCompat.STATE_PLAYING)
        if (!mStartReported) {
            mStartReported = true
            // An item without a media id is reported as an empty string.
            mListener.updateUI(currentMedia.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: "")
        }
        // Removing first keeps a single ticker chain. Otherwise each play call would add another
        // per-second loop.
        mHandler.removeCallbacks(mProgressTicker)
        mHandler.post(mProgressTicker)
    }

    private fun release() {
        mHandler.removeCallbacks(mProgressTicker)
        // The native player is freed and the reference dropped right after, so no later call
        // reaches a released player.
        mMediaPlayer?.release()
        mMediaPlayer = null
        mPrepared = false
        mStartReported = false
    }

    private fun setNewState(state: Int) {
        mState = state
        // Skip next, skip previous and play-from-id are offered in every state, and the other
        // actions depend on the state.
        val actions = PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                // Example: STATE_PAUSED gives those three plus PLAY, STOP and SEEK_TO, while
                // STOPPED or NONE give them plus PLAY only.
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or when (state) {
            PlaybackStateCompat.STATE_PLAYING -> PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO
            PlaybackStateCompat.STATE_PAUSED -> PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_SEEK_TO
            else -> PlaybackStateCompat.ACTION_PLAY
        }
        // The playback speed is 1 only while playing, so clients can advance the position
        // themselves. The position is 0 when nothing is prepared, for example right after stop.
        mListener.onPlaybackStateChange(PlaybackStateCompat.Builder()
            .setActions(actions)
            .setState(state, contentPosition, if (state == PlaybackStateCompat.STATE_PLAYING) 1f else 0f)
            .build())
    }

    companion object {
        private const val TAG = "MediaPlayerAdapter"
    }
}
