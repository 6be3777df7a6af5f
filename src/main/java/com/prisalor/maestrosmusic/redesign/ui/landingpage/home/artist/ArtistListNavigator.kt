/*
 * Declares the two callbacks the artist list uses to open an artist's albums or open search.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.artist

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface ArtistListNavigator : BaseNavigator {
    fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String)

    fun onClickSearch()
}
