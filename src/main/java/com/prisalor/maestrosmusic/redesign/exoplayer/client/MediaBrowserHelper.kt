package com.prisalor.maestrosmusic.redesign.exoplayer.client

import android.content.ComponentName
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class MediaBrowserHelper {

    private var mMediaBrowserServiceClass: Class<out MediaBrowserServiceCompat>? = null

    /**
     * MediaBrowser helps to do these functions:
     * 1. Carry out browsing of the media hierarchy exposed by a media browser service
     * 2. Create a media controller instance for the browser service and its media session
     *
     * */
    private var mMediaBrowser: MediaBrowserCompat? = null

    /* MediaBrowserConnectionCallback gets the call back when the client connects with the media service.
    * onConnected() hands the media controller to the registered helper callbacks.
    * */
    private var mMediaBrowserConnectionCallback: MediaBrowserConnectionCallback? = null

    /* MediaControllerCompat provides methods to interact with a media session,
     * and also send commands or subscribes to callbacks to get the updates from the media session.
     * */
    var mediaController: MediaControllerCompat? = null
        private set
    private var mMediaControllerCallback: MediaControllerCallback? = null

    private var mMediaBrowserSubscriptionCallback: MediaBrowserSubscriptionCallback? = null
    private var playbackStateCompat: PlaybackStateCompat? = null

    var currentMetaData: MediaMetadataCompat? = null
        private set

    var mediaBrowserHelperCallbackList: MutableList<MediaBrowserHelperCallback>

    init {
        mediaBrowserHelperCallbackList = ArrayList()
    }

    companion object {

        private  var TAG: String = "MediaBrowserHelper"
        /**
         * Shared instance. The constructor stays public, so other instances keep their own
         * separate state.
         */
        @JvmField val instance = MediaBrowserHelper()
        @JvmStatic fun getInstance() = instance

    }

    /**
     * Creates the callbacks and connects to the given media browser service.
     */
    fun init(serviceClass: Class<out MediaBrowserServiceCompat>) {
        try {
            AppDataLog.TLog(TAG, "Initialize Service Class", AppDataLog.NLOG_d)
            mMediaBrowserServiceClass = serviceClass

            /**
             * 1. APP Uses MediaBrowser to browse and connect with i.e fetch data from MediaBrowserService and its media session.
             * So we need a Constructor to initialize it with a connection call back:
             *      - onConnected()--> To determine when client connect with Service
             * 2. In above steps APP initialize MediaBrowserCompat class
             * 3. Once we are have MediaBrowser instance ready we don't need to create it again
             * */
            mMediaBrowserConnectionCallback = MediaBrowserConnectionCallback()
            mMediaBrowserSubscriptionCallback = MediaBrowserSubscriptionCallback()
            mMediaControllerCallback = mMediaControllerCallback ?: MediaControllerCallback()

            /**
             *MediaBrowser will make the media browser to communicate with the MediaBrowserService
             */
            AppDataLog.TLog( TAG, "MediaBrowserHelper() Initialization: All 3 callbacks are initialized", AppDataLog.NLOG_d )

            // On repeat calls the connection and subscription callbacks are recreated, but the
            // controller callback, an existing browser and its connection are kept.
            if (null == mMediaBrowser) {
                mMediaBrowser = MediaBrowserCompat(
                    ApplicationCallBack.getInstance(),
                    ComponentName(
                        ApplicationCallBack.getInstance(),
                        mMediaBrowserServiceClass!!),
                    mMediaBrowserConnectionCallback!!,
                    null)
                mMediaBrowser!!.connect()
                AppDataLog.TLog( TAG, "mMediaBrowser is initialized and connecting...." , AppDataLog.NLOG_d )
            }



        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Releases the media controller and disconnects from the media browser.
     */
    fun onStop() {
        try {
            /**
             * Here we will unregister and disconnect everything
             */
            if (mediaController != null) {
                // Unregistered before the reference is dropped, so the session stops calling back
                // into this helper.
                mediaController!!.unregisterCallback(mMediaControllerCallback!!)//Unregister the CallBack created
                mediaController = null
            }
            // A browser that is still connecting is neither disconnected nor cleared, so a later
            // init() reuses it.
            if (mMediaBrowser != null && mMediaBrowser!!.isConnected) {
                // here we remove callback of Media Browser Service client
                mMediaBrowser!!.disconnect()
                mMediaBrowser = null
            }
            AppDataLog.TLog( TAG, "onStop() Triggered, Releasing MediaController, Disconnecting from MediaBrowser" , AppDataLog.NLOG_d )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun addMediaHelperCallBack(mediaBrowserHelperCallback: MediaBrowserHelperCallback) {
        try {
            // Duplicates are found with equals(). A second registration is not stored again, but
            // it still gets the current state replayed below.
            if (! mediaBrowserHelperCallbackList.contains( mediaBrowserHelperCallback ) ) {
                mediaBrowserHelperCallbackList.add( mediaBrowserHelperCallback ) //Adding new Call back
                AppDataLog.TLog( TAG, "Added HelperCallback in List= $mediaBrowserHelperCallback", AppDataLog.NLOG_i )
            } else {
                AppDataLog.TLog( TAG, "Duplicate Entry; So skipping instead of adding = $mediaBrowserHelperCallback", AppDataLog.NLOG_i )
            }




            //---This is needed for callers registering later to catch the current player info
            if (mediaController != null) {
                mediaBrowserHelperCallback.onMediaControllerConnected( mediaController!! )//Sending Media controller to new FRAGMENT to get control of PLAYER.
            }
            // The controller is handed over even with an empty model. Playback state and metadata
            // are replayed only while the model has items.
            if (MediaBrowserModel.getInstance().mediaItems.size > 0) {
                if (null != playbackStateCompat) {
                    mediaBrowserHelperCallback.onPlaybackStateChanged( playbackStateCompat!! )//Current PlaybackState of player is sent to the newly registered callback
                }
                if (null != currentMetaData) {
                    mediaBrowserHelperCallback.onMetadataChanged( currentMetaData!! )
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Removing a callback that was never added does nothing.
     */
    fun removeMediaHelperCallBack(mediaBrowserHelperCallback: MediaBrowserHelperCallback) {
        try {
            mediaBrowserHelperCallbackList.remove( mediaBrowserHelperCallback )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun resetPlayerInfoDuringLogout() {
        try {
            //Resetting control
            val transportControls = transportControls
            // Stop is sent before the cached state is cleared. Without a controller, only the
            // local state and model are reset.
            transportControls?.stop()
            playbackStateCompat = null
            currentMetaData = null

            //Resetting Model
            MediaBrowserModel.getInstance().resetData()

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    fun subscribeToNewPlaylist(currentPlaylistId: String, newPlaylistId: String) {
        try {
            if (currentPlaylistId != "") {//An empty current id means there is nothing to unsubscribe from
                mMediaBrowser!!.unsubscribe(currentPlaylistId)
            }
            // Throws if called before init() or after onStop() cleared the browser. The throw is
            // caught and nothing is subscribed.
            mMediaBrowser!!.subscribe(newPlaylistId, mMediaBrowserSubscriptionCallback!!)
            AppDataLog.TLog( TAG, "Subscribing to playlist=$newPlaylistId", AppDataLog.NLOG_d )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    fun addSongToQueue(mediaMetadataCompat: MediaMetadataCompat?): String {
        try {
            // A null stored playlist id throws here and the call returns "".
            val playlistId = SPHelper.instance.playlistId!!

            /*
             * Adding to the queue is not supported while live content is playing.
             * */
            if (playlistId == "LIVE_RADIO") {
                return "Queue feature will not work when Radio is playing"
            } else if (playlistId.contains("LIVE")) {
                return "Queue Feature will not work when Raajathi Raja is playing"
            } else if (playlistId.isEmpty() || MediaBrowserModel.getInstance().mediaItems.size == 0) {
                if (null != mediaMetadataCompat) {
                    //No active queue: start a temporary playlist holding this item
                    val mmCompat = MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaMetadataCompat.description.mediaId)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaMetadataCompat.description.subtitle?.toString())
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, mediaMetadataCompat.description.iconUri?.toString())
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaMetadataCompat.description.title.toString())
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaMetadataCompat.description.mediaUri.toString())
                        .putString("IS_DUPLICATE_CONTENT", "Yes")
                        .putString("FEATURE_NAME", "TEMP").build()

                    //Adding Manually
                    MediaBrowserModel.getInstance().setMediaItems(mmCompat )
                    val extras = Bundle()
                    // Position 0 because the temporary queue holds only this item.
                    extras.putInt("MEDIA_QUEUE_POSITION", 0)
                    extras.putBoolean("QUEUE_NEW_PLAYLIST", true)
                    // With an empty playlistId nothing is unsubscribed before subscribing to
                    // "Temp".
                    subscribeToNewPlaylist(playlistId, "Temp")
                    val transportControls = transportControls
                    transportControls?.playFromMediaId(mmCompat.description.mediaId, extras)
                    return "Added to your Queue"
                }
                // A null item while no queue is active adds nothing and returns "".
                return ""
            }
            if (null != mediaMetadataCompat) {
                val position = SPHelper.instance.queuePosition

                //Full queue rebuilt from the tree map, with the new item inserted
                val cachedQueueList = ArrayList<MediaMetadataCompat>()

                //Copy of the item, marked as duplicate content and keeping its feature name
                val featureName = mediaMetadataCompat.bundle?.getString("FEATURE_NAME")
                val newPlayListTypeItem = MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaMetadataCompat.description.mediaId)
                    .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, mediaMetadataCompat.description.subtitle?.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, mediaMetadataCompat.description.iconUri?.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, mediaMetadataCompat.description.title.toString())
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaMetadataCompat.description.mediaUri.toString())
                    .putString("IS_DUPLICATE_CONTENT", "Yes")
                    .putString("FEATURE_NAME", featureName).build()
                for (metadataCompat in MediaBrowserModel.getInstance().mediaItems) {
                    // Every media id in mediaItems needs an entry in treeMap. A missing one throws
                    // here, the item is not queued, and the call returns "".
                    cachedQueueList.add(MediaBrowserModel.getInstance().treeMap[metadataCompat.description.mediaId]!!)
                }
                //Here position + 1 is correct because we want to add in after current playing queue i.e its adding after one index...
                cachedQueueList.add(position + 1, newPlayListTypeItem)
                if (MediaBrowserModel.getInstance().isShuffleEnable) {
                    if (MediaBrowserModel.getInstance().randomIndex.size > 0) {
                        val randomIndex = MediaBrowserModel.getInstance().randomIndex
                        var index = -1
                        run {
                            var index1 = 0
                            for (item in randomIndex) {
                                // currentIndex only goes negative if index1 overflows Int. The
                                // loop keeps the last slot that matches position, not the first.
                                val currentIndex = index1++
                                if (currentIndex < 0) {
                                    throw ArithmeticException( "Index overflow has happened." )
                                }
                                if (item == position) {
                                    index = currentIndex
                                }
                            }
                        }
                        // Inserts the new item's queue index (position + 1) at the shuffle slot where
                        // the current position was found, so the new entry comes just before it in
                        // shuffle order, and shifts the later queue indices by one.
                        // Example: randomIndex [2, 0, 1] with position 0 gives index 1 and becomes
                        // [3, 1, 0, 2]. If position is not in the list, index stays -1, add
                        // throws, and the outer catch returns "" before the model is reset.
                        randomIndex.add(index, position + 1)
                        for (i in randomIndex.indices) {
                            if (i != index && randomIndex[i] > position) randomIndex[i]++
                        }
                    }
                }
                // The model is replaced before the custom action is sent, so the local queue
                // already holds the new item even when there is no controller to send it to.
                MediaBrowserModel.getInstance().resetMediaItems(cachedQueueList)
                val extras = Bundle()
                // The whole rebuilt queue is sent, not just the added item.
                extras.putParcelableArrayList("SONGS_INFO", cachedQueueList)
                val mediaControllerCompatTransportControls = transportControls
                mediaControllerCompatTransportControls?.sendCustomAction("CUSTOM_ACTION_ADD_TO_QUEUE", extras)
                return "Added to your Queue"
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return ""
    }

    fun updateMetaDataImmediately(metadata: MediaMetadataCompat?) {
        try {
            // Unlike onMetadataChanged, this does not store currentMetaData, so callbacks added
            // later are replayed the previous value.
            if (null != metadata && mediaBrowserHelperCallbackList.size > 0) {
                for (mediaBrowserHelperCallback in mediaBrowserHelperCallbackList) {
                    mediaBrowserHelperCallback.onMetadataChanged( metadata )
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Null until onConnected() creates the controller and again after onStop(). Callers use ?. on
     * it, so commands issued in that window are dropped.
     */
    @JvmName("transportControlsOf") fun getTransportControls() = transportControls
    val transportControls: MediaControllerCompat.TransportControls?
        get() {
            try {
                if (mediaController != null) {
                    return mediaController!!.transportControls
                } else {
                    AppDataLog.TLog( TAG, "MediaController is null", AppDataLog.NLOG_e )
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
            return null
        }

        inner class MediaBrowserSubscriptionCallback : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem> ) {
            try {
                AppDataLog.TLog( TAG, "MediaBrowserSubscriptionCallback -> onChildrenLoaded() ==> Parent ID:$parentId , Children=$children", AppDataLog.NLOG_d )
                AppDataLog.TLog( TAG, "MediaBrowserSubscriptionCallback -> ThreadID=" + Thread.currentThread().id, AppDataLog.NLOG_d )
                // Queue items are added to the media controller on a background thread
                val thread = Thread(Runnable {
                    try {
                        AppDataLog.TLog( TAG, "MediaBrowserSubscriptionCallback ->During Children Loaded: ThreadID=" + Thread.currentThread().id, AppDataLog.NLOG_d )
                        for (mediaItem in children) {
                            AppDataLog.TLog( TAG, "MediaBrowserSubscriptionCallback -> onChildrenLoaded() ==>ThreadID=" + Thread.currentThread().id + "  QueueItem" + mediaItem.mediaId!!, AppDataLog.NLOG_d )
                            mediaController!!.addQueueItem( mediaItem.description )
                        }
                    } catch (ex: Exception) {
                        AppDataLog.TPostExep(ex)
                    }
                })
                thread.start()
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    /**
     * Invoked once the client is connected to the media browser service:
     * creates the media controller, subscribes to the service's ROOT
     * and hands the controller to the registered helper callbacks.
     */
    private inner class MediaBrowserConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            try {

                AppDataLog.TLog( TAG, "MediaBrowserConnectionCallback -> onConnected() Triggered", AppDataLog.NLOG_d )
                /*
                 * Create a MediaControllerCompat
                 * Gets a media session token upon connection, and creates a MediaControllerCompat
                 * which used to send transport controls to the MediaSession.
                 * */
                try {
                    mediaController = MediaControllerCompat(ApplicationCallBack.getInstance(), mMediaBrowser!!.sessionToken)
                    mediaController!!.registerCallback(mMediaControllerCallback!!) //If we want go get call back event of player then we need to register
                    AppDataLog.TLog( TAG, "MediaBrowserConnectionCallback -> Initialized MediaController and assign MediaControllerCallBack ", AppDataLog.NLOG_d )
                } catch (remoteException: RemoteException) {
                    AppDataLog.TPostExep(remoteException)
                }

                //Subscribing to the ROOT of the service class passed to init()
                mMediaBrowser!!.subscribe(mMediaBrowser!!.root, mMediaBrowserSubscriptionCallback!!)
                AppDataLog.TLog( TAG, "MediaBrowserConnectionCallback -> onConnected() : Subscribing to : " + mMediaBrowser!!.root, AppDataLog.NLOG_d )
                if (mediaBrowserHelperCallbackList.size > 0) {
                    for (mBcb in mediaBrowserHelperCallbackList) {
                        AppDataLog.TLog( TAG, "Sending MediaController Object to " + mBcb.javaClass.simpleName, AppDataLog.NLOG_d )
                        mBcb.onMediaControllerConnected(mediaController!!)//Sending Media controller to new FRAGMENT to get control of PLAYER.
                    }
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onMetadataChanged(metadata: MediaMetadataCompat? ) {
            try {
                if (metadata != null) {
                    // A null metadata leaves the last stored value in place for later registrants.
                    currentMetaData = metadata
                    AppDataLog.TLog( TAG, "MediaControllerCallback -> onMetadataChanged() Triggered", AppDataLog.NLOG_d )
                    if (mediaBrowserHelperCallbackList.size > 0) {
                        for (helperCallback in mediaBrowserHelperCallbackList) {
                            helperCallback.onMetadataChanged( metadata )
                        }
                    }
                } else {
                    AppDataLog.TLog( TAG, "MediaControllerCallback -> onMetadataChanged() Triggered, but metadata is null", AppDataLog.NLOG_e )
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }

        /**
         * Called when the playback state of the player changes.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            try {
                playbackStateCompat = state
                AppDataLog.TLog( TAG, "MediaControllerCallback -> onPlaybackStateChanged() Triggered", AppDataLog.NLOG_d )
                if (mediaBrowserHelperCallbackList.size > 0) {
                    for (helperCallback in mediaBrowserHelperCallbackList) {
                        // A null state throws on the first callback, so none of them are told. The
                        // null is still stored first, which clears what late registrants get
                        // replayed.
                        helperCallback.onPlaybackStateChanged(state!!)
                    }
                }
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }


        override fun onSessionDestroyed() {
            AppDataLog.TLog( TAG, "MediaControllerCallback -> onSessionDestroyed() Triggered", AppDataLog.NLOG_d )
            // Clears the stored playback state through the path above. No helper callback receives
            // the null state.
            onPlaybackStateChanged(null)
        }
    }
}
