/*
 * Runs the app's media playback service. A MediaSessionCompat takes transport, queue and custom
 * commands from controllers. Its callback keeps a local queue mirror and a queue index, and hands
 * prepared metadata to a MediaPlayerAdapter. The adapter reports back through MediaPlayerListener,
 * which pushes state to the session, uses the shared repeat mode to decide what happens when a
 * track ends, and broadcasts seekbar and UI updates. ServiceManager loads artwork through Glide on
 * an AsyncTask and builds the notification, moving the service into the foreground while playing
 * and out of it when paused or stopped. onCreate must finish first, since the callbacks reach the
 * session and player through !!.
 */
package com.prisalor.maestrosmusic.redesign.exoplayer.service

import android.app.Notification
import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.exoplayer.notifications.MediaNotificationManager
import com.prisalor.maestrosmusic.redesign.exoplayer.players.MediaPlayerAdapter
import com.prisalor.maestrosmusic.redesign.exoplayer.players.PlaybackInfoListener
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_d
import com.prisalor.maestrosmusic.util.AppDataLog.NLOG_e
import com.prisalor.maestrosmusic.util.AppDataLog.TLog
import com.prisalor.maestrosmusic.util.AppDataLog.TPostExep
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.util.concurrent.ExecutionException

/**
 * This is the main class of our Media Service which will take care of controlling the playback of media.
 * This is also Triggering point for the Media Notification and Media Session
 */

class MediaService : MediaBrowserServiceCompat(){
    /**
     * Created in onCreate and released in onDestroy; the callbacks dereference it with !!, so a
     * command arriving after a failed onCreate throws and is caught by that callback's handler.
     */
    private var mSession: MediaSessionCompat? = null
    /**
     * Player wrapper built in onCreate; it reports state, seek and completion events back through
     * the MediaPlayerListener passed to it.
     */
    private var mPlayback: MediaPlayerAdapter? = null
    private var mMediaNotificationManager: MediaNotificationManager?=null
    /**
     * True once startForegroundService has been issued for the current playing period, so
     * displayNotification starts the service only once; moveServiceOutOfStartedState sets it back
     * to false.
     */
    private var mIsServiceStarted= false
    private lateinit var mMyApplication: ApplicationCallBack
    private lateinit var spHelper: SPHelper

    override fun onCreate() {
        super.onCreate()
        try{
            TLog( TAG, "onCreate() Triggered" , NLOG_d);
            mMyApplication= ApplicationCallBack.getInstance();
            spHelper= SPHelper.getInstance();

          mSession=MediaSessionCompat(this, TAG)
            mSession!!.apply{
                // The queue-commands flag is what lets controller addQueueItem/removeQueueItem
                // calls reach onAddQueueItem and onRemoveQueueItem; the other two flags route
                // media buttons and transport controls to MediaSessionCallback.
                setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)
                setCallback(MediaSessionCallback())
                // Publishing the token lets MediaBrowser clients connect and build controllers for
                // this session.
                this@MediaService.sessionToken = mSession!!.sessionToken


            }
            // MediaPlayerListener is an inner class, so its callbacks act on this instance's
            // mSession, mPlayback and mMediaNotificationManager.
            mPlayback = MediaPlayerAdapter(this, MediaPlayerListener())

            mMediaNotificationManager = MediaNotificationManager(this)

        } catch (e: Exception) {
            // A failure here leaves later fields null; each later !! dereference then throws
            // inside its own try and is posted the same way.
            TPostExep(e)
        }
    }

    override fun onDestroy() {

        try {
            // Only the session is released here; the player is stopped by onTaskRemoved or the
            // session's onStop.
            mSession!!.release()
            TLog(TAG, "onDestroy() Triggered; MediaPlayerAdapter Stopped and MediaSession released", NLOG_d)
        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * The caller's package name decides the root: this app gets "some_real_playlist", while any
     * other caller, or an exception during the check, gets "empty_media", which onLoadChildren
     * answers with null.
     */
    override fun onGetRoot(s: String, i: Int, bundle: Bundle?): BrowserRoot? {
        try {
            // Only the app itself is allowed to browse the media tree
            TLog(TAG, "onGetRoot() Triggered; s=$s \t i=$i", NLOG_d)
            if (s == applicationContext.packageName) {
                return BrowserRoot("some_real_playlist", null)
            }
        } catch (e: Exception) {
            TPostExep( e)
        }

        return BrowserRoot("empty_media", null)
    }

    /**
     * Only "empty_media" is special-cased; any other parent id, including the real root, receives
     * the full mediaItems list from MediaBrowserModel, so the tree has a single level.
     */
    override fun onLoadChildren(s: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>?>) {

        try {
            TLog(TAG, "onLoadChildren() Triggered; s=$s , result=$result", NLOG_d)
            TLog(TAG, "onLoadChildren() ThreadID=${Thread.currentThread().id}",NLOG_d)

            if (TextUtils.equals("empty_media", s)) {

                //Invoking the blocking method on result-object will send the result immediately (sendResult)

                result.sendResult(null)
                return
            }
            // The result is sent synchronously on the calling thread; detach() is never used, so
            // the list must already be loaded in MediaBrowserModel.
            result.sendResult(MediaBrowserModel.getInstance().mediaItems)

        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     *
     * This will be triggered on swiping the Application from recent list when application is in background
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        try {
            TLog(TAG, "onTaskRemoved() Triggered", NLOG_d)
            super.onTaskRemoved(rootIntent)

            // Playback is stopped before stopSelf so audio does not continue after the task is
            // gone.
            mPlayback!!.stop()

            stopSelf() // By stopping the service , OnDestroy() will invoked which take care of rest


        } catch (e: Exception) {
            TPostExep(e)
        }
    }

    /**
     * MediaSessionCallback class is responsible for handling callbacks from a MediaSession and MediaBrowser
     *
     */
    inner class MediaSessionCallback: MediaSessionCompat.Callback() {

        /**
         *
         * Helper variable PlayList => mirrors the queue set on the MediaSession
         */


        private var mQueueIndex: Int=-1
        /**
         * Each entry's queue id is its description's hashCode. mQueueIndex indexes into this list,
         * with -1 meaning no current item.
         */
        private val mPlaylist: ArrayList<MediaSessionCompat.QueueItem> = ArrayList()
        /**
         * Filled by onPrepare or onPlayFromMediaId; onPlay prepares only when this is null, so the
         * skip handlers clear it to force the new index to be loaded.
         */
        private var mPreparedMedia: MediaMetadataCompat ?=null

        /**
         * Only checks that the queue has items, not that mQueueIndex is within range.
         */
        private fun isReadyToPlay(): Boolean {
            return !mPlaylist.isEmpty()
        }

        /**
         * Clears the mPlaylist, resets the mQueueIndex to default.
         */
        private fun resetPlaylist() {
            // The session queue is not republished here, so controllers still see the old items
            // until the next setQueue call.
            TLog(TAG, "resetPlaylist() is triggered", NLOG_d)
            mPlaylist.clear()
            mQueueIndex = -1
        }

        // This method is triggered when the controller fires addQueueItem()
        override fun onAddQueueItem(description: MediaDescriptionCompat?) {
            // A null description makes the !! below throw before anything is added. Example: on an
            // empty queue the index goes from -1 to 0, and further additions leave it at 0.
            try {
                TLog(TAG, "Song in onAddQueueItem():  ThreadID=${Thread.currentThread().id} Triggered==> " +
                        "ID= ${description?.mediaId} \t SongName=${description?.title}" , NLOG_e)

                // The queue id is the description's hashCode. onRemoveQueueItem finds the item to
                // remove by its mediaId.
                mPlaylist.add(MediaSessionCompat.QueueItem(description, description!!.hashCode().toLong()))

                // Start the queue at the first item if it was empty
                mQueueIndex =if (mQueueIndex == -1) 0 else mQueueIndex
                // The whole list is republished to controllers on every addition.
                mSession!!.setQueue(mPlaylist)
            } catch (e: Exception) {
                TPostExep(e)
            }
        }

        /**
         * Each of the three actions replaces mPlaylist with QueueItems built from the "SONGS_INFO"
         * list and republishes it; a missing bundle or key leaves the queue untouched. None of
         * them changes mQueueIndex or mPreparedMedia, so the existing index now points into the
         * new list.
         */
        override fun onCustomAction(action: String?, extras: Bundle?) {
            try {
                TLog(TAG, "onCustomAction():Action =$action", NLOG_d)
                when (action) {
                    "CUSTOM_ACTION_ADD_TO_QUEUE" -> {
                        val songMetadata:List<MediaMetadataCompat>? = extras?.getParcelableArrayList("SONGS_INFO")
                        songMetadata?.let {
                            // Clearing first means the new list fully replaces the old queue
                            // instead of appending to it.
                            mPlaylist.clear()
                            //mPlaylist contains queueItems
                            for (metadata in songMetadata) {
                                mPlaylist.add(MediaSessionCompat.QueueItem(metadata.description, metadata.description.hashCode().toLong()))
                            }
                            mSession!!.setQueue(mPlaylist)
                            TLog(TAG, "Add to Queue: Replaced the new Playlist", NLOG_d)
                        }
                    }
                    "CUSTOM_ACTION_REORDER_SONGS" -> {

                        val songMetadata:List<MediaMetadataCompat>? = extras?.getParcelableArrayList("SONGS_INFO")

                        songMetadata?.let { it ->
                            // Copying new list with sequence of queue to Playlist
                            mPlaylist.clear()
                            // The incoming order becomes the queue order, so later index
                            // arithmetic in the skip handlers follows the reordered list.
                            for (song in it) {
                                TLog(TAG, "Add song in mediaservice: ${song.description.title}", NLOG_d)
                                mPlaylist.add(
                                    MediaSessionCompat.QueueItem(song.description, song.description.hashCode().toLong()))
                            }
                            mSession!!.setQueue(mPlaylist)
                            TLog(TAG, "Reorder Flow: Replaced the new Playlist ==>ThreadID=${Thread.currentThread().id}", NLOG_d)
                        }
                    }
                    "CUSTOM_ACTION_ADD_SONGS"->{
                        // This action rebuilds mPlaylist and the session queue on the calling thread,
                        // so the change lands before onCustomAction() returns.
                        val customActionCallback= Thread ( object : Runnable {
                            override fun run() {
                                try {
                                    val songMetadata:List<MediaMetadataCompat>? = extras?.getParcelableArrayList("SONGS_INFO")


                                 songMetadata?.let {
                                     mPlaylist.clear()
                                     //mPlaylist contains queueItems
                                     for (metadata in songMetadata) {
                                         mPlaylist.add(MediaSessionCompat.QueueItem(metadata.description, metadata.description.hashCode().toLong()))
                                     }
                                     mSession!!.setQueue(mPlaylist)
                                     TLog(TAG,
                                         "CustomAction Add Songs Flow done ==>ThreadID=${Thread.currentThread().id}", NLOG_d)
                                         }

                                } catch (e: Exception) {
                                    TPostExep(e)
                                }

                             }
                        })
                        customActionCallback.run()
                    }
                    else->{}
                }
            } catch (e: Exception) {
                TPostExep(e)
            }
        }

        override fun onPause() {
            try {
                TLog(TAG, "onPause() Triggered", NLOG_d)
                // Only the player is paused; the resulting state reaches the session and
                // notification through onPlaybackStateChange.
                mPlayback!!.pause()
            } catch (e: Exception) {
                TPostExep(e)
            }
        }

        /**
         * Example: after onSkipToNext sets the index to 2 and clears mPreparedMedia, this calls
         * onPrepare, which loads mPlaylist[2] from the tree map, then plays it and stores 2 under
         * "QUEUE_INDEX".
         */
        override fun onPlay() {
            try {

                TLog(TAG, "onPlay() Triggered:$this", NLOG_d)

                if (!isReadyToPlay()) {
                    TLog(TAG, "onPlay() Triggered, but nothing to play: isReadToPlay=false", NLOG_d)
                    return
                }
                if (mPreparedMedia == null) {
                    TLog(TAG, "onPlay() Triggered, but mPreparedMedia=null, so invoking onPrepare()", NLOG_d)
                    // onPrepare sets mPreparedMedia from the item at mQueueIndex and activates the
                    // session.
                    onPrepare()
                }
                mPlayback!!.playFromMedia(mPreparedMedia!!)
                // The index is persisted after each play; onPlayFromMediaId also saves it,
                // together with the media id.
                SPHelper.getInstance().saveValue("QUEUE_INDEX",mQueueIndex)


            } catch (e: Exception) {
                TPostExep( e)
            }
        }

        /**
         * mediaId and extras are dereferenced with !!, so a call without a bundle throws and is
         * only posted. "QUEUE_NEW_PLAYLIST" clears the local queue first. "IS_MEDIA_NEW_ITEM" true
         * skips playback. Otherwise the media is looked up in MediaBrowserModel.treeMap, set on
         * the session and played.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            try {
                TLog(TAG, "onPlayFromMediaId() Triggered; mediaId=${mediaId!!}", NLOG_d)

                // The index is captured before any reset. Example: index 3 with both
                // "QUEUE_NEW_PLAYLIST" and "IS_MEDIA_NEW_ITEM" true: resetPlaylist sets -1, then
                // this branch restores 3.
                var index = mQueueIndex

                extras!!.let {
                    // A fresh queue resets the queue index to -1
                    if (it.getBoolean("QUEUE_NEW_PLAYLIST", false)) {
                        resetPlaylist()
                    }

                    val isMediaNewItem = it.getBoolean("IS_MEDIA_NEW_ITEM", false)

                    if (isMediaNewItem) {
                        mQueueIndex = index
                    } else {
                        // An id missing from treeMap yields null, and the !! on the play call
                        // below then throws.
                        mPreparedMedia= MediaBrowserModel.getInstance().treeMap[mediaId ] as MediaMetadataCompat?
                        mSession!!.setMetadata(mPreparedMedia)

                        if (!mSession!!.isActive) {
                            mSession!!.isActive = true
                        }
                        mPlayback!!.playFromMedia(mPreparedMedia!!)

                        // Example: index 4 with no "MEDIA_QUEUE_POSITION" becomes 5; with position
                        // 7 it becomes 7. No wrap is applied, so the value can reach the queue
                        // size.
                        if (it.getInt("MEDIA_QUEUE_POSITION", -1) == -1) {
                            // No explicit queue position, so advance to the next index
                            mQueueIndex++
                        } else {
                            mQueueIndex = it.getInt("MEDIA_QUEUE_POSITION")
                        }
                    }
                }

                SPHelper.getInstance().saveValue("QUEUE_INDEX",mQueueIndex)
                // For an "IS_MEDIA_NEW_ITEM" request the saved id is whatever was prepared
                // earlier, since mPreparedMedia is not changed in that branch.
                SPHelper.getInstance().saveValue("LAST_PLAYED_MEDIA_ID",mPreparedMedia?.description?.mediaId!!)


            } catch (e: Exception) {
                TPostExep(e)
            }

        }

        /**
         * Loads the metadata of the current queue item into the session and activates the session.
         */
        override fun onPrepare() {
            // The session's metadata is what controllers and the notification read as the current
            // track.
            try {

                TLog(TAG, "onPrepare() Triggered", NLOG_d)

                // It returns early only when the index is negative and the queue is empty. A
                // negative index with items is clamped to 0. An index at or beyond the size makes
                // the lookup throw, which is caught below.
                if (mQueueIndex < 0 && mPlaylist.isEmpty()) {
                    // nothing to play
                    TLog(TAG, "Queue is empty", NLOG_d)
                    return
                }
                if (mQueueIndex < 0) mQueueIndex = 0
                val mediaId = mPlaylist[mQueueIndex].description.mediaId

                // Queue items and treeMap must share media ids; an unknown id stores null in
                // mPreparedMedia.
                val mediaMetadataCompat = MediaBrowserModel.getInstance().treeMap[mediaId]

                mPreparedMedia = mediaMetadataCompat

                mSession!!.setMetadata(mPreparedMedia)
                TLog(TAG, "onPrepare(); SessionActive=${mSession!!.isActive}", NLOG_d)
                if (!mSession!!.isActive) {
                    mSession!!.isActive = true
                }
            } catch (e: Exception) {
                TPostExep(e)
            }

        }

        /**
         * Removes the first item with a matching mediaId. The index is kept unless the queue
         * becomes empty, so removing an item before the current one shifts which item the index
         * refers to.
         */
        override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
            try {
                mPlaylist.firstOrNull { it.description.mediaId == description!!.mediaId }?.let { mPlaylist.remove(it) }
                mQueueIndex =if (mPlaylist.isEmpty()) -1 else mQueueIndex
                mSession!!.setQueue(mPlaylist)
            } catch (e: Exception) {
                TPostExep(e)
            }
        }







        /**
         * Also called by onSkipToPrevious with 0 to restart the current track.
         */
        override fun onSeekTo(pos: Long) {
            mPlayback!!.seekTo(pos)
        }

        /**
         * Only SHUFFLE_MODE_ALL triggers updateShuffleIndex in MediaBrowserModel; other modes are
         * just logged. The shuffle flag itself is read from the model in the skip handlers.
         */
        override fun onSetShuffleMode(shuffleMode: Int) {
            super.onSetShuffleMode(shuffleMode)
            try {
                TLog(TAG, "onSetShuffleMode() Triggered: shuffuleMode=$shuffleMode", NLOG_d)
                if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL) MediaBrowserModel.getInstance().updateShuffleIndex()
            } catch (e: Exception) {
                TPostExep(e)
            }
        }

        /**
         * With shuffle on, the model picks the index. Otherwise it advances and wraps: with 5
         * items, index 4 becomes 5 % 5 = 0. An empty queue gives a modulo by zero, which is caught
         * below.
         */
        override fun onSkipToNext() {
            try {
                TLog(TAG, "onSkipToNext() Triggered", NLOG_d)
                if (MediaBrowserModel.getInstance().isShuffleEnable) {
                    mQueueIndex = MediaBrowserModel.getInstance().getRandomIndex(true)
                } else {
                    mQueueIndex = ++mQueueIndex % mPlaylist.size
                }
                // Clearing forces onPlay to run onPrepare for the new index instead of replaying
                // the old track.
                mPreparedMedia = null
                onPlay()
            } catch (e: Exception) {
                TPostExep(e)
            }

        }

        override fun onSkipToPrevious() {

            try {
                Log.d(TAG, "onSkipToPrevious: SKIP TO PREVIOUS")
                // Example: a position above 3000 restarts the track. At 1200 with repeat off on
                // the first song it also restarts. At 1200 with any repeat mode, or on a later
                // song, it moves to the previous item.
                mPlayback?.let {
                    val contentPosition = it.contentPosition
                    // A negative position is only logged and nothing changes.
                    if (contentPosition > -1) {
                        val seekTo : Boolean = if (contentPosition> 3000 ) {
                            true
                        } else if (MediaBrowserModel.getInstance().repeatMode == PlaybackStateCompat.REPEAT_MODE_ALL
                                    || MediaBrowserModel.getInstance().repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE
                                    || !MediaBrowserModel.getInstance().isFirstSong
                                ) {
                                    false
                                }    // Supplied true , as first-song seekbar has to reset
                                else {
                                    true
                                }

                        if (seekTo) {
                            TLog(TAG, "onSkipToPrevious()=> Reset MediaSeekbar Flow", NLOG_e)
                            onSeekTo(0)

                            // Tell the UI to reset its seekbar
                            val updateSeekBarIntent = Intent()
                            // Progress 0 with the reset flag tells receivers to put their seek bar
                            // back to the start.
                            updateSeekBarIntent.action = getString(R.string.broadcast_seekbar_update)
                            updateSeekBarIntent.putExtra("SEEK_BAR_PROGRESS", 0)
                            updateSeekBarIntent.putExtra("IS_SEEK_BAR_RESET", true)
                            sendBroadcast(updateSeekBarIntent)
                        } else {

                            TLog(TAG, "onSkipToPrevious()=>Going to previous", NLOG_e)


                            if (MediaBrowserModel.getInstance().isShuffleEnable) {

                                mQueueIndex = MediaBrowserModel.getInstance().getRandomIndex(false)
                            } else {
                                // Go to previous
                                mQueueIndex = if (mQueueIndex  > 0) mQueueIndex  else mPlaylist.size
                                mQueueIndex --

                            }

                            mPreparedMedia = null // Helpful in onPlay()
                            onPlay()

                        }
                    } else {

                        TLog(TAG, "Unhandled case of onSkipToPrevious()", NLOG_e)
                    }
                }

            } catch (e: Exception) {
                TPostExep(e)
            }

        }

        /**
         * Stops the player, deactivates the session and removes the notification; moving the
         * service out of its started state is left to the STATE_STOPPED branch of
         * onPlaybackStateChange.
         */
        override fun onStop() {
            try {
                TLog(TAG, "onStop() Triggered", NLOG_d)

                mPlayback!!.stop()

                mSession!!.isActive = false
                // Without a notification manager there is nothing to cancel, so the handler ends
                // here.
                if (mMediaNotificationManager == null || mMediaNotificationManager!!.notificationManager == null) return

                // Cancel notification from notification panel on stop
                mMediaNotificationManager!!.notificationManager!!.cancel(MediaNotificationManager.NOTIFICATION_ID)
            } catch (e: Exception) {
                TPostExep(e)
            }
        }
    }

    /**
     * Receives the adapter's callbacks; its ServiceManager is created with it and holds all
     * notification and artwork state.
     */
    inner class MediaPlayerListener : PlaybackInfoListener {
        private val mServiceManager // NotificationManager is inside this class
                : ServiceManager = ServiceManager()

        /**
         * Reacts through the session's own transport controls, so every action goes back through
         * MediaSessionCallback. A repeat mode other than the three handled values does nothing.
         */
        override fun onPlaybackComplete() {
            try {
                when (MediaBrowserModel.getInstance().repeatMode) {
                    PlaybackStateCompat.REPEAT_MODE_NONE -> {
                        Log.d(TAG, "onPlaybackComplete() is triggered with REPEAT NONE mode")
                        // Since it is last song, reset -SeekBar and put in pause state
                        if(MediaBrowserModel.getInstance().isLastSong){
                            Log.d(TAG, "onPlaybackComplete: Since it is last song we are resetting media-seekbar and put in paused state")
                            mSession!!.controller.transportControls.seekTo(0)
                            mSession!!.controller.transportControls.pause()

                            //Resetting Seekbar in UI
                            val updateSeekBarIntent = Intent()
                            updateSeekBarIntent.action = getString(R.string.broadcast_seekbar_update)
                            updateSeekBarIntent.putExtra("SEEK_BAR_PROGRESS", 0)
                            updateSeekBarIntent.putExtra("IS_SEEK_BAR_RESET", true)
                            sendBroadcast(updateSeekBarIntent)
                        }
                        else
                        {
                            Log.d(TAG, "onPlaybackComplete: SKIPPING TO NEXT.")
                            mSession!!.controller.transportControls.skipToNext()
                        }
                    }

                    PlaybackStateCompat.REPEAT_MODE_ONE -> {
                        Log.d(TAG, "onPlaybackComplete() is triggered with REPEAT ONE mode")
                        mSession!!.controller.transportControls.seekTo(0)

                        // play() reaches onPlay with mPreparedMedia still set, so the same track
                        // is played again from the start.
                        mSession!!.controller.transportControls.pause()
                        mSession!!.controller.transportControls.play()
                    }
                    PlaybackStateCompat.REPEAT_MODE_ALL -> {

                        Log.d(TAG, "onPlaybackComplete() is triggered with REPEAT ALL mode; Handle this case in onSkipToNext() override method")
                        // onSkipToNext wraps the index to 0 past the last item, which gives the
                        // repeat-all behaviour.
                        mSession!!.controller.transportControls.skipToNext()

                    }

                }

            } catch (e: Exception) {
                TPostExep( e)
            }

        }

        /**
         * The state is given to the session first, so controllers see it whether or not a
         * notification is built.
         */
        override fun onPlaybackStateChange(state: PlaybackStateCompat?) {
            try {
                // Report the state to the MediaSession.
                mSession!!.setPlaybackState(state)

                Log.d(TAG, "onPlaybackStateChange: CALLED=${state?.state }" )
                // Manage the started state of this service


                when (state!!.state) {
                    PlaybackStateCompat.STATE_PLAYING -> {
                        // The icon URI is passed on so ServiceManager can tell whether the artwork
                        // must be reloaded or the cached bitmap reused.
                        val displayImageUri = mPlayback!!.currentMedia.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                        mServiceManager.updateNotification(state,displayImageUri)

                    }
                    PlaybackStateCompat.STATE_PAUSED -> {
                        val displayImageUri = mPlayback!!.currentMedia.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI)
                        mServiceManager.updateNotification(state,displayImageUri)
                    }


                    // Other states are only reported to the session.
                    PlaybackStateCompat.STATE_STOPPED -> {
                        Log.d(TAG, "onPlaybackStateChange: STOPPED.")
                        // We should not set session to false here
                        mServiceManager.moveServiceOutOfStartedState()
                    }


                }
            } catch (e: Exception) {
                TPostExep( e)
            }

        }

        /**
         * Unlike the reset broadcasts, this one carries the maximum and has no "IS_SEEK_BAR_RESET"
         * flag.
         */
        override fun onSeekTo(progress: Long, max: Long) {
            try {
                //SeekBar updating Flow

                val updateSeekBarIntent = Intent()
                updateSeekBarIntent.action = getString(R.string.broadcast_seekbar_update)
                updateSeekBarIntent.putExtra("SEEK_BAR_PROGRESS", progress)
                updateSeekBarIntent.putExtra("SEEK_BAR_MAX", max)
                sendBroadcast(updateSeekBarIntent)
            } catch (e: Exception) {
                TPostExep(e)
            }

        }

        /**
         * Broadcasts the new media id under the key named by the broadcast_new_media_id string
         * resource.
         */
        override fun updateUI(newMediaId: String) {
            try {
                Log.d(TAG, "updateUI: CALLED: $newMediaId")

                val updateUIIntent = Intent()
                updateUIIntent.action = getString(R.string.broadcast_update_ui)
                updateUIIntent.putExtra(getString(R.string.broadcast_new_media_id), newMediaId)
                sendBroadcast(updateUIIntent)

            } catch (e: Exception) {
                TPostExep(e)
            }

        }

        /**
         * Helper class for managing notification state.
         */
        inner class ServiceManager : ICallback {

            /**
             * The bitmap from the last finished load, reused when a later update keeps the same
             * URI.
             */
            private var mCurrentArtistBitmap: Bitmap?=null
            /**
             * The in-flight load and its Glide target are kept so that a newer URI can cancel
             * them.
             */
            private var mAsyncTask:GetArtistBitmapAsyncTask?=null
            private var mFutureTarget:FutureTarget<Bitmap>?=null
            private var mState:PlaybackStateCompat ?=null
            /**
             * Set when a load is requested, not when it finishes, so a same-URI update before
             * completion shows the notification with a null bitmap.
             */
            private var mDisplayImageUri:String?=null
            // Triggered for the playing and paused states
            fun updateNotification(state: PlaybackStateCompat,displayImageUri: String){
                try{
                    mState=state

                    if(displayImageUri!=mDisplayImageUri){

                        // cancel(false) lets a running doInBackground finish, but AsyncTask then
                        // skips onPostExecute, so a stale bitmap never reaches done().
                        mAsyncTask?.cancel(false)
                        mFutureTarget?.let {
                            // Cancelling and clearing through Glide releases the previous request.
                            it.cancel(true)
                            Glide.with(this@MediaService).clear(it)
                        }
                        mCurrentArtistBitmap=null

                        val futureTarget = Glide.with(this@MediaService)
                            .asBitmap()
                            .load(displayImageUri)
                            .listener(object : RequestListener<Bitmap> {
                                // Returning false from both methods keeps Glide's default
                                // handling, so the FutureTarget completes or fails normally.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }
                            })
                            .submit()

                        // FutureTarget.get() blocks, so it runs in the task's background thread;
                        // done() is then called on the main thread.
                        mAsyncTask= GetArtistBitmapAsyncTask(futureTarget,this)
                        mFutureTarget=futureTarget
                        mAsyncTask!!.execute()

                        mDisplayImageUri=displayImageUri
                    }else{
                        displayNotification(mCurrentArtistBitmap)
                    }

                } catch(e:Exception){
                    TPostExep(e)
                }

            }

            /**
             * Caches the result, which may be null after a failed load, for later updates with the
             * same URI.
             */
            override fun done(bitmap: Bitmap?) {
                try{
                    mCurrentArtistBitmap=bitmap
                    displayNotification(bitmap)

                } catch(e:Exception){
                    TPostExep(e)
                }

            }

            /**
             * Depends on mState from updateNotification. PLAYING builds the notification, starts
             * the service once and enters the foreground. PAUSED leaves the foreground but keeps
             * the notification posted. Other states do nothing.
             */
            private fun displayNotification(bitmap: Bitmap?) {
                try{

                    val bundle = mPlayback!!.currentMedia.bundle
                    val playerType = bundle?.getString("PLAYER_TYPE")
                    // Case-sensitive: only an exact "RADIO" value in the "PLAYER_TYPE" extra marks
                    // the media as radio.
                    val isRadio = playerType.equals("RADIO", ignoreCase = false)
                    val notification:Notification
                    when (mState!!.state) {
                        PlaybackStateCompat.STATE_PLAYING -> {
                            // With no artwork, a 1x1 ARGB_8888 bitmap is passed instead of null.
                            notification = mMediaNotificationManager!!.buildNotification(mState!!,sessionToken!!,mPlayback!!.currentMedia,bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),isRadio)!!
                            if(!mIsServiceStarted){
                                // A service started with startForegroundService must call
                                // startForeground soon after; the call below does this on the same
                                // path.
                                ContextCompat.startForegroundService(this@MediaService,
                                    Intent(this@MediaService, MediaService::class.java))
                                mIsServiceStarted=true
                            }


                            // Promoting service to Foreground service means even though the application is closed/swiped,
                            // media-notification wont be killed
                            startForeground(MediaNotificationManager.NOTIFICATION_ID, notification)
                        }
                        PlaybackStateCompat.STATE_PAUSED -> {
                            //Take out the service from startForeground() mode,but still keeping notification alive.

                            // Here detachFromForeground=false :Means not removing notification even
                            // we are taking out service from foreground mode
                            stopForeground(false)
                            notification = mMediaNotificationManager!!.buildNotification(mState!!,sessionToken!!,mPlayback!!.currentMedia,bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),isRadio)!!

                            val notificationManager=mMediaNotificationManager!!.notificationManager
                            notificationManager.notify( MediaNotificationManager.NOTIFICATION_ID, notification)
                        }
                    }
                } catch(e:Exception){
                    TPostExep(e)
                }
            }

            /**
             * stopForeground(true) also removes the notification. Resetting the flag makes the
             * next PLAYING state start the service again.
             */
            fun moveServiceOutOfStartedState() {
                try{
                    stopForeground(true)
                    stopSelf()
                    mIsServiceStarted=false
                } catch(e:Exception){
                    TPostExep(e)
                }
            }


        }
    }
    /**
     * A nested, not inner, class: it reaches the service only through the ICallback it is given.
     */
    class GetArtistBitmapAsyncTask(
        private val mBitmap: FutureTarget<Bitmap>,
        private val mICallback: ICallback,
    ):AsyncTask<Void?, Void?, Bitmap?>()
    {
        
        
        override fun doInBackground(vararg voids: Void?): Bitmap? {
            try {

                // Blocks until Glide finishes. Any failure is posted and null is returned, so
                // done() receives null and the placeholder bitmap is used.
                return mBitmap.get()
            } catch (e: InterruptedException) {
                TPostExep(e)
            } catch (e: ExecutionException) {
                TPostExep(e)
            } catch (e: Exception) {
                TPostExep(e)
            }
            return null
        }

        /**
         * Runs on the main thread, and only if the task was not cancelled.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            try {
                super.onPostExecute(bitmap)

                mICallback.done(bitmap);
            } catch (e: Exception) {
                TPostExep(e)

            }

        }


    }


    companion object {
        /**
         * Used as the log tag and as the MediaSessionCompat tag in onCreate.
         */
        private const val TAG = "AK_" + "MediaService"

    }
}
