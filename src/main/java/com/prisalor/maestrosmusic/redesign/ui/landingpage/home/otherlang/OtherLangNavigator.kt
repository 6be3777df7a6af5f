/*
 * Actions that OtherLangFragment implements, so search, the filter screen and album detail pages
 * can be opened through its navigator.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.otherlang

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface OtherLangNavigator : BaseNavigator {

    fun onClickSearch()

    fun onClickFilter()

    fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String)
}
