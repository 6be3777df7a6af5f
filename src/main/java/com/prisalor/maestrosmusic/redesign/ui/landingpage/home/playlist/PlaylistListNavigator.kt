/*
 * Declares the screen actions PlayListViewModel calls on its navigator: opening the detail,
 * create-playlist and view-more screens, and showing or hiding the progress dialog.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.data.model.Playlist

interface PlaylistListNavigator : BaseNavigator {
    fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String)
    fun openCreatePlaylistPage(playlist: Playlist?, isCreateFlow: Boolean)
    fun updateProgressDialog(isShown: Boolean)
    fun launchViewMoreTransparentActivity(playlist: Playlist?)
}
