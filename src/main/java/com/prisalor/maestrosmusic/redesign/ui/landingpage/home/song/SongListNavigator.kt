/*
 * Callbacks through which the song-list screen shows progress and opens search.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface SongListNavigator : BaseNavigator {
    fun updateProgressDialog(isShown: Boolean)
    fun openSearchDetail()
}
