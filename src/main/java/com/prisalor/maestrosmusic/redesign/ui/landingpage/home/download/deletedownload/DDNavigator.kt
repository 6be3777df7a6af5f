/*
 * Extends BaseNavigator. The adaptor calls updateButtonVisibility after each selection toggle.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator

interface DDNavigator : BaseNavigator {
    fun updateButtonVisibility()
    fun killPage()
}
