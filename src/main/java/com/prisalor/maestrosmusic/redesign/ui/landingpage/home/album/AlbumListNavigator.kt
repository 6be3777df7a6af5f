/*
 * Declares the screen actions the album list ViewModel and adapter ask the fragment to carry out.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface AlbumListNavigator :BaseNavigator{
    fun onClickSearch()
    fun onClickFilter()
    fun openAlbumDetailPage(type: String, title: String, desc: String, albumID:String)
}
