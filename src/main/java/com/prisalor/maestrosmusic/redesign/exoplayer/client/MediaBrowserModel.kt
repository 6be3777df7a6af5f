/*
 * Singleton holding the play queue as browsable media items, a mediaId-to-metadata map, and
 * shuffle and repeat state. The current queue position is not kept here: the first/last checks,
 * updateShuffleIndex and getRandomIndex read it from SPHelper, so it must match mMediaItems.
 * Shuffle order sits in randomIndex, a permutation of positions that updateShuffleIndex or
 * updateRandomIndex must fill before shuffle-aware reads. resetData and both setMediaItems
 * overloads also turn shuffle off and set repeatMode to 0.
 */
package com.prisalor.maestrosmusic.redesign.exoplayer.client

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat

import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

import java.util.TreeMap

class MediaBrowserModel private constructor() {
    private val TAG = MediaBrowserModel::class.java.simpleName
    private val mMediaItems =
            ArrayList<MediaBrowserCompat.MediaItem>()

    //Variables for shuffle and other stuffs
    private var isShuffleOn: Boolean = false
    var randomIndex: ArrayList<Int> = arrayListOf()
        private set
    var repeatMode: Int = 0
    @JvmName("repeatModeOf") fun getRepeatMode() = repeatMode
    @JvmName("repeatModeTo") fun setRepeatMode(mode: Int) { repeatMode = mode }

    /**
     * resetMediaItems and both setMediaItems overloads clear only the list, so metadata from
     * earlier queues stays reachable through getMediaItem until resetData.
     */
    val treeMap = TreeMap<String, MediaMetadataCompat>()

    val mediaItems: MutableList<MediaBrowserCompat.MediaItem>
        get() = mMediaItems

    val playlistSize: Int
        get() = mMediaItems.size

    /**
     * Appends to the queue; a null mediaId throws at the !! below, and a repeated mediaId adds a
     * second list entry while the map keeps only the later metadata.
     */
    fun addNewMediaItems(mediaItems: List<MediaMetadataCompat>) {
        for (metadataCompat in mediaItems) {
            mMediaItems.add(MediaBrowserCompat.MediaItem(metadataCompat.description,
                    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
            treeMap[metadataCompat.description.mediaId!!] = metadataCompat
        }
    }

    fun getMediaItem(mediaId: String): MediaMetadataCompat? {
        return treeMap[mediaId]
    }

    val isFirstSong: Boolean get() {
        val currentPlayPosition = SPHelper.getInstance().queuePosition
        return if (isShuffleOn) {
            // Throws NoSuchElementException if shuffle is on but randomIndex is empty.
            randomIndex.first() == currentPlayPosition
        } else {
            currentPlayPosition == 0
        }
    }

    val isLastSong: Boolean get() {
        val currentPlayPosition = SPHelper.getInstance().queuePosition
        return if (isShuffleOn) {
            randomIndex.last() == currentPlayPosition
        } else {
            currentPlayPosition == mMediaItems.size - 1
        }
    }

    val isShuffleEnable get() = isShuffleOn

    fun resetData() {
        mMediaItems.clear()
        treeMap.clear()
        updateShuffle(false)
        repeatMode = 0
    }

    fun resetMediaItems(mediaItems: List<MediaMetadataCompat>) {
        mMediaItems.clear()
        for (metadataCompat in mediaItems) {
            mMediaItems.add(MediaBrowserCompat.MediaItem(metadataCompat.description,
                    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
            treeMap[metadataCompat.description.mediaId!!] = metadataCompat
        }
    }

    fun setMediaItems(mediaItems: List<MediaMetadataCompat>) {
        mMediaItems.clear()
        for (metadataCompat in mediaItems) {
            mMediaItems.add(MediaBrowserCompat.MediaItem(metadataCompat.description,
                    MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
            treeMap[metadataCompat.description.mediaId!!] = metadataCompat
        }
        updateShuffle(false)
        repeatMode = 0
        for (mediaItem in mMediaItems) {
            AppDataLog.TLog(TAG, "Song in MediaBrowserModel==> ID= " + mediaItem.description.mediaId + " \t SongName=" + mediaItem.description.title, AppDataLog.NLOG_e)
        }
    }

    fun updateRandomIndex(values_in: ArrayList<Int>) {
        randomIndex.clear()
        randomIndex.addAll(values_in)
    }

    fun updateShuffle(status: Boolean) {
        isShuffleOn = status
    }

    fun updateShuffleIndex() {
        try {
            // Example with 4 items at queue position 2: a shuffle of [1,2,3,0] loses the 2 and
            // becomes [2,1,3,0], so the current song leads the shuffle order; any exception is
            // only logged.
            val currentPlayPosition = SPHelper.getInstance().queuePosition
            randomIndex = IntRange(0, mMediaItems.size - 1).shuffled() as ArrayList<Int>

            AppDataLog.TLogIntList("RANDOM() => Before:", randomIndex)
            //Remove the current position from the shuffled list
            for (item in randomIndex) {
                if (item == currentPlayPosition) {
                    randomIndex.remove(item)
                    break
                }
            }
            //Now Add The Current Position At Index 0
            randomIndex.add(0, currentPlayPosition)

            AppDataLog.TLogIntList("RANDOM() => After:", randomIndex)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun getRandomIndex(isNext: Boolean): Int {
        try {
            val currentPlayPosition = SPHelper.getInstance().queuePosition
            // Example with randomIndex [3,0,2,1] at position 2 (index 2): next gives 1, previous
            // 0; next from 1 wraps to 3. A position not in the list gives index -1, so next
            // returns the first entry and previous the last; an empty list throws and yields -1.
            val index = randomIndex.indexOfLast { it == currentPlayPosition }
            return if (isNext) randomIndex[(index + 1) % randomIndex.size] else
                if (index > 0) {
                    randomIndex[index - 1]
                } else {
                    randomIndex[randomIndex.size - 1]
                }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
            return -1
        }
    }

    fun setMediaItems(mediaItem: MediaMetadataCompat) {
        mMediaItems.clear()
        mMediaItems.add(
                MediaBrowserCompat.MediaItem(mediaItem.description,
                        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        )
        treeMap[mediaItem.description.mediaId!!] = mediaItem
        updateShuffle(false)
        repeatMode = 0
    }

    companion object {
        //Creating instance here
        @JvmField val instance = MediaBrowserModel()
        @JvmStatic fun getInstance() = instance
    }
}
