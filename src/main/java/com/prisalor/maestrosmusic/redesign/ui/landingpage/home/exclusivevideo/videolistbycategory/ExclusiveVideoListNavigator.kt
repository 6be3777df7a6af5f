/*
 * Declares the callbacks the exclusive-video list screen implements; the list adapter calls
 * onItemClick with the tapped video.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.videolistbycategory

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.data.model.ExclusiveVideo

interface ExclusiveVideoListNavigator : BaseNavigator {

    fun showWarningDialog()

    fun onItemClick(exclusiveVideo: ExclusiveVideo)
}
