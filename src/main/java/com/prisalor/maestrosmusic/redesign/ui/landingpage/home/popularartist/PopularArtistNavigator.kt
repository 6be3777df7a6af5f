/*
 * Declares the callback that the grid adaptor calls, through the view model, when an artist is
 * tapped.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface PopularArtistNavigator : BaseNavigator {
    fun openAlbumDetailPage(
            type: String,
            title: String,
            desc: String,
            albumID: String
    )
}
