/*
 * Extends BaseNavigator with five callbacks; showWarningDialog's flag tells whether the warning
 * concerns downloads.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface MyMusicNavigator : BaseNavigator {
    fun openRecentlyPlayed ()
    fun openDownload()
    fun openFavourite()
    fun openPlayList()
    fun showWarningDialog(forDownload : Boolean)
}
