/*
 * Actions a download view model asks its view to run: search, refresh, warning dialog, restore,
 * sort and per-item options.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download

import android.support.v4.media.MediaMetadataCompat

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface DownloadNavigator : BaseNavigator {
    fun onClickSearch()
    fun refreshView()
    fun showWarningDialog()
    fun openRestorePage()
    fun openSort()
    fun openViewMoreTransparentActivity(metadataCompat: MediaMetadataCompat)
}
