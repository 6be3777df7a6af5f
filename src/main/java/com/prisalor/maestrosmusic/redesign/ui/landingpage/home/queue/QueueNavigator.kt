/*
 * Screen-side callbacks for the queue UI. QueueAdaptor casts the view model's navigator to this
 * type to turn drag-and-drop on or off.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue

import android.support.v4.media.MediaMetadataCompat
import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface QueueNavigator : BaseNavigator {
    fun showWarningDialog(isDownloadWarningDialog: Boolean)
    fun onExit()
    fun refreshNextSongList(values: ArrayList<MediaMetadataCompat>)
    fun updateBottomStrip(isShow: Boolean)
    fun refreshViewBasedOnShuffle()
    fun updateDragAndDropListenerState(isEnable: Boolean)
}
