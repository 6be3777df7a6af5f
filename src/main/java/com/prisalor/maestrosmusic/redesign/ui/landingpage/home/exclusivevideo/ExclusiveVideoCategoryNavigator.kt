/*
 * Declares what the category view model may ask its screen to do: open the player, open a category
 * list, or warn.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface ExclusiveVideoCategoryNavigator : BaseNavigator {
    fun openPlayerPage(catID: Int, catName: String, videoID: Int)

    fun openVideoListPage(catID: Int, catName: String)

    fun showWarningDialog()
}
