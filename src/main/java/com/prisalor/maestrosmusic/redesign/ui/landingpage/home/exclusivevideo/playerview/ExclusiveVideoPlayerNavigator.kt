/*
 * Callbacks the player screen provides: showing a warning dialog and handling a tap on a programme
 * row.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo

interface ExclusiveVideoPlayerNavigator : BaseNavigator {
    fun showWarningDialog()
    fun onItemClick(exclusiveVideo: ExclusiveVideo)
}
