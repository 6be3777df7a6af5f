/*
 * Declares the callbacks MediaPlayerViewModel uses to drive its screen: warning and progress
 * dialogs, exit, opening the playlist, queue and detail views, and refreshes after repeat, shuffle
 * or download changes.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer

import android.support.v4.media.MediaMetadataCompat

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface MediaPlayerNavigator : BaseNavigator {

    fun updateDownloadOption()

    fun updateProgressDialog(isShown: Boolean)

    fun onExit()

    fun openPlayListFragment(mediaID: String)

    fun updateRepeat()

    fun updateShuffle()

    fun openQueue()

    fun openViewMoreTransparentActivity(metadataCompat: MediaMetadataCompat)

    fun showWarningDialog(isDownloadWarningDialog: Boolean)

}
