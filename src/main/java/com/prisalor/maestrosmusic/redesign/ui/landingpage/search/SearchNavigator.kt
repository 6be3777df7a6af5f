package com.prisalor.maestrosmusic.redesign.ui.landingpage.search

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

/**
 * SearchFragment implements this and passes itself to SearchViewModel through setNavigator.
 */
interface SearchNavigator : BaseNavigator {

    // Open Album Detail Page
    fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String)

    // Open Detail Search Page
    fun openSearchDetailPage()
}
