/*
 * Declares the screen-side callbacks that the album view model calls through getNavigator() for
 * the options sheet, the warning dialog and favourites.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail

import android.support.v4.media.MediaMetadataCompat

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface AlbumNavigator : BaseNavigator {
    fun openViewMoreTransparentActivity(metadataCompat: MediaMetadataCompat)
    fun showWarningDialog()
    fun onClickFavourite(songID: String)
}
