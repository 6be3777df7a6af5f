/*
 * Shows the track the media service is playing plus its upcoming songs, and lets the user reorder
 * those songs by dragging. Media-helper metadata callbacks and the update-UI broadcast both lead
 * into updateView, which stores the metadata in the view model, fills the now-playing header, has
 * the view model re-extract the song list, and rebuilds the adapter and ItemTouchHelper when songs
 * exist. Dragging is allowed only while nothing is selected: updateBottomStrip checks
 * selectedItemPosition and attaches or detaches the touch helper. The broadcast receiver lives
 * from onResume to onPause, while the media-helper callback and the free-trial observer live from
 * onCreate to onDestroy.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityQueueBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelperCallback
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.ArrayList

class QueueActivity : BaseActivity<ActivityQueueBinding, QueueViewModel>(), QueueNavigator, MediaBrowserHelperCallback, StartDragListener {
    private val TAG = QueueActivity::class.java.simpleName
    /**
     * onResume creates a new receiver each time and onPause unregisters whichever one is current,
     * so the two calls must stay paired.
     */
    private var mUpdateUIBroadcastReceiver: UpdateUIBroadcastReceiver? = null
    override fun getBindingVariable()=11
    override fun getLayoutID()= R.layout.activity_queue
    override fun getViewModel(): QueueViewModel = ViewModelProviders.of(this, ViewModelFactory(this)).get(QueueViewModel::class.java)
    override fun subscribeLiveData() {}
    override fun handleDialogAction(nRequestCode: Int) {}
    override fun isEnableNetworkChangedListener(): Boolean =false
    override fun onNetWorkChanged(isConnected: Boolean) {}
    private var queueAdaptor: QueueAdaptor?=null
    private var touchHelper: ItemTouchHelper?=null
    /**
     * Listens only for the broadcast_update_ui action; any failure is logged, not thrown, so the
     * screen still opens without live updates.
     */
    private fun initUpdateUIBroadcastReceiver() {
        try {
            val filter = IntentFilter()
            filter.addAction(getString(R.string.broadcast_update_ui))
            mUpdateUIBroadcastReceiver = UpdateUIBroadcastReceiver()
            registerReceiver(mUpdateUIBroadcastReceiver, filter)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    /**
     * onExit also ends up here, so both paths leave through exitPage(true).
     */
    override fun onBackPressed() {
        try { exitPage(true) } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            //Assign Navigator to VM, For Interaction b/w VM <-> Activity
            mViewModel?.setNavigator(this)
            subscribeLiveData()
            //Subscribe Media Broadcaster Callback
            MediaBrowserHelper.getInstance().addMediaHelperCallBack(this)
            //Register free trial expiry observer
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        //Un-Subscribe Media Broadcaster Callback
        MediaBrowserHelper.getInstance().removeMediaHelperCallBack(this)
        // De-register free trial expiry observer
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }
    override fun onExit() {
        try { onBackPressed() } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }

    /**
     * Tracks Metadata Change of Media Service
     * */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // Null metadata is ignored. The selected media is set here and set again inside
        // updateView.
        try {
            AppDataLog.TLog(TAG, "onMetadataChanged() Triggered", AppDataLog.NLOG_d)
            metadata?.let {
                mViewModel?.setMSelectedMedia(metadata)
                updateView(it)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
    override fun onMediaControllerConnected(mediaController: MediaControllerCompat?) {}
    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume.
        mUpdateUIBroadcastReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Tracks State Change of Media Service
     * */
    override fun onPlaybackStateChanged(playbackStateCompat: PlaybackStateCompat?) {
        try { AppDataLog.TLog(TAG, "onPlaybackStateChanged() Triggered: PlayBackState=${playbackStateCompat?.state}", AppDataLog.NLOG_d) } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }
    override fun onResume() {
        super.onResume()
        try {
            initUpdateUIBroadcastReceiver()
            FBAnalytics.trackScreenName(this@QueueActivity, "Queue Screen")
        } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }
    /**
     * Does nothing until updateView has built an adapter.
     */
    override fun refreshNextSongList(values: ArrayList<MediaMetadataCompat>) {
        try { queueAdaptor?.let {
            it.updateView(values)
        } } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }

    /**
     * After a shuffle the view model re-extracts the songs and the same adapter redraws every row.
     */
    override fun refreshViewBasedOnShuffle() {
        try {
            mViewModel?.extractSongsFromMediaService()
            queueAdaptor?.notifyDataSetChanged()
        } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }

    /**
     * A drag starts only when there is a holder and a touch helper. The helper exists only after
     * updateView has seen a non-empty song list.
     */
    override fun requestDrag(viewHolder: RecyclerView.ViewHolder?) { viewHolder?.let{ holder -> touchHelper?.let { it.startDrag(holder) } } }
    override fun showWarningDialog(isDownloadWarningDialog: Boolean) { showFeaturedExpDialog(isDownloadWarningDialog) }
    /**
     * When the free trial runs out, this screen simply closes.
     */
    override fun trialPeriodExist() { try { finish() } catch (e: Exception) { AppDataLog.TPostExep(e) }}
    override fun updateBottomStrip(isShow: Boolean) {
        try {
            if (isShow) { mViewDataBinding?.viewLayLinBottomTab?.visibility = View.VISIBLE } else { mViewDataBinding?.viewLayLinBottomTab?.visibility = View.GONE }
            // Dragging is enabled only when the selection is empty. For example, one selected row
            // gives size 1, so the touch helper is detached and selecting and dragging never
            // overlap. A null view model gives null == 0, which is false, so dragging is also
            // disabled.
            updateDragAndDropListenerState(mViewModel?.selectedItemPosition?.size == 0)
        } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }
    override fun updateDragAndDropListenerState(isEnable: Boolean) {
        try {
            // Attaching to null detaches the helper. If the binding is missing, the !! throws and
            // the exception is caught and logged.
            if (isEnable) { touchHelper?.let { it.attachToRecyclerView(mViewDataBinding?.viewRecyclerSongs!!) } } else { touchHelper?.let { it.attachToRecyclerView(null) } }
        } catch (e: Exception) { AppDataLog.TPostExep(e) }
    }
    /**
     * Steps run in order: header, then song extraction, then list rebuild, then selection reset. A
     * later step that fails leaves the earlier ones in place, because the catch only logs.
     */
    fun updateView(metadata: MediaMetadataCompat) {
        try {
            mViewModel?.setMSelectedMedia(metadata)
            mViewDataBinding?.viewNowPlayingLabel?.visibility = View.VISIBLE
            mViewDataBinding?.viewCardImage?.visibility = View.VISIBLE
            mViewDataBinding?.viewTextArtist?.visibility = View.VISIBLE
            mViewDataBinding?.viewTextSongName?.visibility = View.VISIBLE
            mViewDataBinding?.viewTextSongName?.text = metadata.description.title
            mViewDataBinding?.viewTextArtist?.text = metadata.description.subtitle
            Glide.with(this)
                    .load(metadata.description.iconUri)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mViewDataBinding?.viewImageSong!!)
            // This must run before the size check, because mSongs is read right after it.
            mViewModel?.extractSongsFromMediaService()
            // If the view model or its list is null, the !! throws into the catch below. The
            // header stays filled and the list is left as it was.
            if (mViewModel?.mSongs?.size!! > 0) {
                mViewDataBinding?.viewRecyclerSongs?.visibility = View.VISIBLE
                mViewDataBinding?.viewTextUpNxt?.visibility = View.VISIBLE
                // A new adapter is built on every metadata change, so the list always reflects the
                // freshly extracted songs.
                queueAdaptor = QueueAdaptor(this, mViewModel!!, this)
                val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                mViewDataBinding?.viewRecyclerSongs?.layoutManager = layoutManager
                mViewDataBinding?.viewRecyclerSongs?.adapter = queueAdaptor

                val callback = queueAdaptor?.let { ItemMoveCallback(it) }
                // The old helper is detached before it is replaced, so only the callback tied to
                // the new adapter handles drags on the recycler.
                touchHelper?.attachToRecyclerView(null)
                touchHelper = ItemTouchHelper(callback!!)
                touchHelper?.attachToRecyclerView(mViewDataBinding?.viewRecyclerSongs!!)
                mViewDataBinding?.viewRecyclerSongs?.adapter = queueAdaptor
            } else {
                // With no upcoming songs, the list and its heading are hidden. Any earlier touch
                // helper is left as it was.
                mViewDataBinding?.viewRecyclerSongs?.visibility = View.GONE
                mViewDataBinding?.viewTextUpNxt?.visibility = View.GONE
            }
            // Clearing the selection before updateBottomStrip(false) hides the strip. Because the
            // selection is then empty, the drag helper is attached again.
            mViewModel?.selectedItemPosition?.clear()
            updateBottomStrip(false)
            AppDataLog.TLog(TAG, "Media: Name:${metadata.description?.subtitle} \t Url=${metadata.description?.iconUri}", AppDataLog.NLOG_d)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    private inner class UpdateUIBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // The intent must carry the media-id extra, and MediaBrowserModel must know that
                // id. Otherwise a !! throws, the exception is logged, and the view is left
                // unchanged.
                val newMediaID: String = intent.getStringExtra(this@QueueActivity.getString(R.string.broadcast_new_media_id))!!
                val mediaItem: MediaMetadataCompat = MediaBrowserModel.getInstance().getMediaItem(newMediaID)!!
                this@QueueActivity.updateView(mediaItem)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }
}
