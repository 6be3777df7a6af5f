/*
 * Builds and edits the up-next part of the playback queue held by the MediaBrowserModel singleton.
 * extractSongsFromMediaService copies the whole queue into duplicateCopy, then puts the songs
 * after the saved queue position into mSongs, following randomIndex when shuffle is on. Row taps
 * toggle mSongs indices in selectedItemPosition. onClickPlayNext, onClickRemove and
 * updateReorderSongIntoMediaPlayer each drop the last mSongs.size entries of the queue order and
 * append a new tail. With shuffle on only the random index order changes; otherwise the rebuilt
 * queue goes to MediaBrowserModel and to the player as a reorder custom action, so extraction must
 * run before any edit.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserTrackRepository
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.util.AppDataLog

/**
 * Keeps its working lists as public mutable fields, and every action catches its own exceptions
 * and reports them through AppDataLog instead of throwing.
 */
class QueueViewModel(
    private val mContext: Context,
    private val userTrackRepository: UserTrackRepository
) : BaseViewModel<QueueNavigator>() {

    var mSelectedMedia: MediaMetadataCompat? = null
    /**
     * The property already compiles to a JVM setter setMSelectedMedia(MediaMetadataCompat?), so
     * this explicit function needs another JVM name to avoid a clashing signature.
     */
    @JvmName("mSelectedMediaTo") fun setMSelectedMedia(media: MediaMetadataCompat?) { mSelectedMedia = media }
    private val TAG = QueueViewModel::class.java.simpleName
    /**
     * Whole queue in MediaBrowserModel item order. Shuffle indices and the non-shuffle tail both
     * point into this list.
     */
    var duplicateCopy: ArrayList<MediaMetadataCompat> = ArrayList()
    /**
     * Up-next slice shown to the user. Positions in selectedItemPosition are indices into this
     * list.
     */
    var mSongs: ArrayList<MediaMetadataCompat> = ArrayList()
    /**
     * Toggled set of mSongs indices, kept in tap order. The edit methods only test membership, so
     * this order has no effect.
     */
    var selectedItemPosition: ArrayList<Int> = ArrayList()
    /**
     * Filled only in shuffle mode and parallel to mSongs: entry i is the duplicateCopy index of
     * mSongs[i].
     */
    var nextUpRandomValues: ArrayList<Int> = ArrayList()

    /**
     * remove here removes the value, not an index, so a second tap on the same row deselects it.
     */
    fun addSelectedPosition(position: Int) {
        if (this.selectedItemPosition.contains(position)) {
            this.selectedItemPosition.remove(position)
        } else {
            this.selectedItemPosition.add(position)
        }
        AppDataLog.TLogIntList("SelectedItems", this.selectedItemPosition)
        // The bottom action strip is shown while at least one row is selected.
        navigator.updateBottomStrip(this.selectedItemPosition.size > 0)
    }

    fun extractSongsFromMediaService() {
        try {
            // Clearing first lets repeated calls rebuild the lists without appending onto an
            // earlier extraction.
            duplicateCopy.clear()
            nextUpRandomValues.clear()
            mSongs.clear()
            val mQueue = MediaBrowserModel.getInstance().mediaItems
            if (mQueue.size > 0) {
                for (item in mQueue) {
                    // A media id missing from treeMap throws here and the catch below ends
                    // extraction. duplicateCopy is then partly filled and mSongs stays empty.
                    duplicateCopy.add(
                        MediaBrowserModel.getInstance().treeMap[item
                            .description.mediaId] ?: throw NullPointerException()
                    )
                }
            }
            val queuePosition = SPHelper.getInstance().queuePosition
            // Turns true once the current position has been passed in the shuffle order, so only
            // later entries are collected.
            var skipped = false
            if (MediaBrowserModel.getInstance().isShuffleEnable) {
                val randomIndex =
                    MediaBrowserModel.getInstance().randomIndex
                AppDataLog.TLog(TAG, "QueuePosition=$queuePosition", AppDataLog.NLOG_d)
                for (value in randomIndex) {
                    AppDataLog.TLog(TAG, "RandomIndex=$value", AppDataLog.NLOG_d)
                }
                if (randomIndex.size > 0) {
                    // Example: randomIndex [3,0,4,1,2] and queuePosition 0 give mSongs =
                    // duplicateCopy[4],[1],[2] and nextUpRandomValues [4,1,2]. If the position is
                    // not in randomIndex, nothing is collected.
                    for (i in randomIndex) {
                        if (skipped) {
                            mSongs.add(duplicateCopy[i])
                            nextUpRandomValues.add(i)
                        }
                        if (i == queuePosition) {
                            skipped = true
                        }
                    }
                }
            } else {
                // Example: five songs and queuePosition 1 give mSongs = songs 2, 3 and 4, which is
                // exactly the last three entries of duplicateCopy.
                for (i in duplicateCopy.indices) {
                    if (i > queuePosition) {
                        mSongs.add(duplicateCopy[i])
                    }
                }
            }
            AppDataLog.TLog(TAG, "Songs Size=" + mSongs.size, AppDataLog.NLOG_d)
            AppDataLog.TLog(TAG, "Original Size=" + duplicateCopy.size, AppDataLog.NLOG_d)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickBackButton() {
        try {
            navigator.onExit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickPlayNext() {
        try {
            val songSize = mSongs.size
            if (MediaBrowserModel.getInstance().isShuffleEnable) {
                val mNewRandomIndexSelected =
                    ArrayList<Int>()
                val mNewRandomIndexNotSelected =
                    ArrayList<Int>()
                // The loop walks mSongs in order, so selected songs keep their queue order among
                // themselves, whatever order they were tapped in.
                for (i in mSongs.indices) {
                    if (selectedItemPosition.contains(i)) {
                        mNewRandomIndexSelected.add(nextUpRandomValues[i])
                    } else {
                        mNewRandomIndexNotSelected.add(nextUpRandomValues[i])
                    }
                }
                // Example: nextUpRandomValues [4,1,2] with position 2 selected gives [2,4,1].
                mNewRandomIndexSelected.addAll(mNewRandomIndexNotSelected)
                val mNewRandomIndex =
                    ArrayList<Int>()
                mNewRandomIndex.addAll(MediaBrowserModel.getInstance().randomIndex)
                // nextUpRandomValues came from the tail of randomIndex, so removing mSongs.size
                // trailing entries removes exactly the up-next part before the new order is
                // appended.
                if (songSize > 0) {
                    for (i in 0 until songSize) {
                        mNewRandomIndex.removeAt(mNewRandomIndex.size - 1)
                    }
                }
                mNewRandomIndex.addAll(mNewRandomIndexSelected)
                MediaBrowserModel.getInstance().updateRandomIndex(mNewRandomIndex)
                selectedItemPosition.clear()
                navigator.updateBottomStrip(false)
                // Only the random order changed, so the view is asked to rebuild from shuffle
                // state rather than being handed a list.
                navigator.refreshViewBasedOnShuffle()
            } else {
                val mNewListSelected =
                    ArrayList<MediaMetadataCompat>()
                val mQueueNotSelected =
                    ArrayList<MediaMetadataCompat>()
                for (i in mSongs.indices) {
                    val songItem = mSongs[i]
                    if (selectedItemPosition.contains(i)) {
                        mNewListSelected.add(songItem)
                    } else {
                        mQueueNotSelected.add(songItem)
                    }
                }
                // Example: mSongs [A,B,C] with position 2 selected gives [C,A,B].
                mNewListSelected.addAll(mQueueNotSelected)
                if (songSize > 0) {
                    for (i in 0 until songSize) {
                        // This relies on mSongs being the last songSize items of duplicateCopy,
                        // which the non-shuffle extraction guarantees.
                        duplicateCopy.removeAt(duplicateCopy.size - 1)
                    }
                }
                duplicateCopy.addAll(mNewListSelected)
                selectedItemPosition.clear()
                navigator.updateBottomStrip(false)
                navigator.refreshNextSongList(mNewListSelected)

                //Update mediaPlayer orders
                MediaBrowserModel.getInstance().resetMediaItems(duplicateCopy)
                val mediaControllerCompat: MediaControllerCompat.TransportControls?
                val args = Bundle()
                // The whole rebuilt queue is sent, not just the changed tail, under the SONGS_INFO
                // key of the reorder action.
                args.putParcelableArrayList("SONGS_INFO", duplicateCopy)
                mediaControllerCompat = MediaBrowserHelper.getInstance().transportControls
                // When transport controls are unavailable, the player is not told.
                // MediaBrowserModel has still been reset above.
                mediaControllerCompat?.sendCustomAction("CUSTOM_ACTION_REORDER_SONGS", args)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickRemove() {
        try {
            val songSize = mSongs.size
            // In shuffle mode removal only drops indices from randomIndex. duplicateCopy and the
            // media items keep every song.
            if (MediaBrowserModel.getInstance().isShuffleEnable) {
                val mNewRandomIndexNotSelected =
                    ArrayList<Int>()
                for (i in mSongs.indices) {
                    if (!selectedItemPosition.contains(i)) {
                        mNewRandomIndexNotSelected.add(nextUpRandomValues[i])
                    }
                }
                val mNewRandomIndex =
                    ArrayList<Int>()
                mNewRandomIndex.addAll(MediaBrowserModel.getInstance().randomIndex)
                if (songSize > 0) {
                    for (i in 0 until songSize) {
                        mNewRandomIndex.removeAt(mNewRandomIndex.size - 1)
                    }
                }
                // Example: randomIndex [3,0,4,1,2] with up-next [4,1,2] and position 0 selected
                // becomes [3,0,1,2].
                mNewRandomIndex.addAll(mNewRandomIndexNotSelected)
                MediaBrowserModel.getInstance().updateRandomIndex(mNewRandomIndex)
                selectedItemPosition.clear()
                navigator.updateBottomStrip(false)
                navigator.refreshViewBasedOnShuffle()
            } else {
                val mQueueNotSelected =
                    ArrayList<MediaMetadataCompat>()
                for (i in mSongs.indices) {
                    val songItem = mSongs[i]
                    if (!selectedItemPosition.contains(i)) {
                        mQueueNotSelected.add(songItem)
                    }
                }
                // Same tail replacement as onClickPlayNext, but the new tail holds fewer songs, so
                // the queue shrinks by the number of selected rows.
                if (songSize > 0) {
                    for (i in 0 until songSize) {
                        duplicateCopy.removeAt(duplicateCopy.size - 1)
                    }
                }
                duplicateCopy.addAll(mQueueNotSelected)
                selectedItemPosition.clear()
                navigator.updateBottomStrip(false)
                navigator.refreshNextSongList(mQueueNotSelected)

                //Update mediaPlayer orders
                MediaBrowserModel.getInstance().resetMediaItems(duplicateCopy)
                var mediaControllerCompat: MediaControllerCompat.TransportControls? = null
                val args = Bundle()
                // The player receives the shortened queue through the same reorder action used for
                // play-next.
                args.putParcelableArrayList("SONGS_INFO", duplicateCopy)
                mediaControllerCompat = MediaBrowserHelper.getInstance().transportControls
                if (mediaControllerCompat != null) mediaControllerCompat.sendCustomAction(
                    "CUSTOM_ACTION_REORDER_SONGS",
                    args
                )
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Writes the current order of mSongs, or of nextUpRandomValues in shuffle mode, back as the
     * new tail. This runs on the calling thread and returns once the work is done.
     */
    fun updateReorderSongIntoMediaPlayer() {
        try {
            // The thread object is only used as a Runnable holder. Its body throws into its own
            // catch, so the outer catch only sees failures from creating the thread.
            val t = Thread(Runnable {
                try {
                    val songSize = mSongs.size
                    if (MediaBrowserModel.getInstance().isShuffleEnable) {
                        val mNewRandomIndex =
                            ArrayList<Int>()
                        mNewRandomIndex.addAll(MediaBrowserModel.getInstance().randomIndex)
                        if (songSize > 0) {
                            for (i in 0 until songSize) {
                                mNewRandomIndex.removeAt(mNewRandomIndex.size - 1)
                            }
                        }
                        // Whatever reordered nextUpRandomValues before this call becomes the new
                        // tail of the shuffle order, and mSongs itself is not read in this branch.
                        mNewRandomIndex.addAll(nextUpRandomValues)
                        MediaBrowserModel.getInstance().updateRandomIndex(mNewRandomIndex)
                    } else {
                        if (songSize > 0) {
                            for (i in 0 until songSize) {
                                duplicateCopy.removeAt(duplicateCopy.size - 1)
                            }
                        }
                        // The current order of mSongs replaces the old tail of duplicateCopy, one
                        // for one.
                        duplicateCopy.addAll(mSongs)

                        //Update mediaPlayer orders
                        MediaBrowserModel.getInstance().resetMediaItems(duplicateCopy)
                        val mediaControllerCompat: MediaControllerCompat.TransportControls?
                        val args = Bundle()
                        args.putParcelableArrayList("SONGS_INFO", duplicateCopy)
                        mediaControllerCompat = MediaBrowserHelper.getInstance().transportControls
                        // The log line below runs even when the controls are null and nothing was
                        // sent.
                        mediaControllerCompat?.sendCustomAction(
                            "CUSTOM_ACTION_REORDER_SONGS",
                            args
                        )
                        AppDataLog.TLog(
                            TAG,
                            "Processing of Reorder ==>ThreadID=" + Thread.currentThread().id,
                            AppDataLog.NLOG_d
                        )
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })
            t.run()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
