/*
 * Callbacks that the search detail screen provides to its view model: status and warning screens,
 * closing the keyboard, the progress dialog, and opening a detail page.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface SearchDetailNavigator : BaseNavigator {
    fun showDefaultStatusScreen()

    fun openAlbumDetailPage(
        type: String,
        title: String,
        desc: String,
        albumID: String,
        featureName: String
    )

    fun showWarningDialog()

    fun dismissKeyboard()

    fun updateProgressDialog(isShown: Boolean)
}
