/*
 * Navigation callbacks that the For You screen's view model reaches through its navigator; each
 * method opens a page, list or dialog. ExclusiveVideoAdaptor calls openPlayerPage, passing a
 * video's typeId and typeName as catID and catName.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou

import com.prisalor.maestrosmusic.redesign.base.BaseNavigator
import com.prisalor.maestrosmusic.redesign.data.model.PopularArtist

interface ForYouNavigator : BaseNavigator {

    fun openAlbumDetailPage(type: String, title: String, desc: String, albumID: String, featureName: String)
    fun openPlayList()
    fun openPlayerPage(catID: Int, catName: String, videoID: Int)
    fun openPopularArtistFragment(popularArtists: ArrayList<PopularArtist>)
    fun openOtherLang()
    fun openProgramPage()
    fun openAppIssue()
    fun openFeedback()
    fun openNotificationHistory()
    fun openPopularArtistPage()
    fun openDownloadListFragment()
    fun showWarningDialog(isDownloadProcess: Boolean)
}
