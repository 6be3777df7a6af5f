/*
 * Checks the search screens against the backend replacement in three separate sessions, each
 * signed in with its own mobile number. In the first, popular artists and keyword results open
 * albums and leave recent searches that can be removed. In the second, a search tab with no stored
 * home data and no network hides its progress and shows a toast. In the third, downloaded songs
 * written straight into shared preferences come back filtered and ranked when searched. Fragments
 * and bindings are looked up again after every navigation.
 */
package com.prisalor.maestrosmusic.jobs

import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.jobs.Session.find
import com.prisalor.maestrosmusic.jobs.Session.row
import com.prisalor.maestrosmusic.jobs.Session.rowWith
import com.prisalor.maestrosmusic.redesign.data.model.DownloadSong
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.DownloadListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic.MyMusicFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.SearchFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail.SearchDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var landing: LandingPage

    private fun opened(): List<String> {
        // A null binding or adapter counts as zero rows, so the wait ends only once the album
        // shows at least one song.
        AppHost.runUntil { find<AlbumFragment>(landing)?.mViewDataBinding?.viewRecyclerSongs?.adapter?.itemCount ?: 0 > 0 }
        val rv = find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs
        return Session.rows(rv)
    }

    private fun all(rv: RecyclerView) = Session.rows(rv)

    @Test
    fun searchShowsRecommendedArtistsResultsAndRecentSearches() {
        landing = Session.start("9876500041")
        // Selecting the bottom bar's search item is what brings up SearchFragment, waited for
        // next.
        landing.mViewDataBinding!!.navView.selectedItemId = R.id.navigation_search
        AppHost.runUntil { find<SearchFragment>(landing)?.mViewDataBinding != null }
        val home = find<SearchFragment>(landing)!!.mViewDataBinding!!
        // Voices of Devotion opens an album expected to hold Pilgrim's Path.
        rowWith(home.viewRecyclerPopularArtist, "Voices of Devotion").performClick()
        assertTrue(opened().contains("Pilgrim's Path"))
        landing.onBackPressed()
        AppHost.runUntil { find<SearchFragment>(landing)?.mViewDataBinding != null }
        // Tapping the search background opens SearchDetailFragment in the same activity.
        find<SearchFragment>(landing)!!.mViewDataBinding!!.viewSearchBG.performClick()
        AppHost.runUntil { find<SearchDetailFragment>(landing)?.mViewDataBinding != null }
        var search = find<SearchDetailFragment>(landing)!!.mViewDataBinding!!
        // Each keyword is followed by rowWith on a result it should bring up, so every setText is
        // waited on until the list matches it.
        search.viewEditSearch.setText("strings")
        rowWith(search.viewRecyclerSearchResponse, "Masters of Strings")
        assertTrue(all(search.viewRecyclerSearchResponse).contains("Strings of the South"))
        search.viewEditSearch.setText("kiran")
        rowWith(search.viewRecyclerSearchResponse, "Kiran Das")
        search.viewEditSearch.setText("temple")
        rowWith(search.viewRecyclerSearchResponse, "Temple Bells")
        search.viewEditSearch.setText("strings")
        // Strings of the South is opened from the results; after coming back, the recent searches
        // are expected to list it.
        rowWith(search.viewRecyclerSearchResponse, "Strings of the South").performClick()
        assertTrue(opened().contains("Veena Dialogue"))
        landing.onBackPressed()
        AppHost.runUntil { find<SearchDetailFragment>(landing)?.mViewDataBinding != null }
        // The binding is read again after coming back rather than reusing the one from before the
        // album was opened.
        search = find<SearchDetailFragment>(landing)!!.mViewDataBinding!!
        // An empty keyword searches nothing: the recent searches show again.
        search.viewEditSearch.setText("")
        assertEquals(View.GONE, search.viewRecyclerSearchResponse.visibility)
        assertTrue(all(search.viewRecyclerRecentSearch).contains("Strings of the South"))
        // The last row of the recent list is tapped, and the test then expects Strings of the
        // South to have left that list.
        row(search.viewRecyclerRecentSearch, search.viewRecyclerRecentSearch.adapter!!.itemCount - 1).performClick()
        assertTrue(AppHost.runUntil { all(search.viewRecyclerRecentSearch).none { it == "Strings of the South" } })
    }

    @Test
    fun searchTabWithoutHomeDataShowsAFailedFetch() {
        landing = Session.start("9876500043")
        // Waits until the landing page has stored its home data, so the empty value written next
        // is not followed by that first fetch's save.
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getStringValue("HOME_INFO").isNotEmpty() })
        SPHelper.getInstance().saveValue("HOME_INFO", "")
        // The device goes offline, so the search tab's own fetch of the home data fails.
        shadowOf(landing.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        landing.mViewDataBinding!!.navView.selectedItemId = R.id.navigation_search
        AppHost.runUntil { find<SearchFragment>(landing)?.mViewDataBinding != null }
        val progress = find<SearchFragment>(landing)!!.mViewDataBinding!!.viewLayProgressBar
        // The fetch counts as over once the progress layout is gone; only then is the toast read.
        assertTrue(AppHost.runUntil(5000) { progress.visibility == View.GONE })
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadedSongsAreFilteredAndRankedBySimilarityToTheTypedText() {
        landing = Session.start("9876500042")
        // Three songs stored as the download process stores them once their files are complete.
        SPHelper.getInstance().saveValue("DOWNLOAD_SONG_INFO", listOf("7" to "Lamp Light", "2" to "River Song", "3" to "First Light").map { (id, name) ->
            DownloadSong().apply { this.id = id; songName = name; isDownloaded = true; localPath = "/sdcard/$id.mp3" } })
        AppHost.runUntil { find<HomeFragment>(landing)?.mViewDataBinding != null }
        find<HomeFragment>(landing)!!.mViewDataBinding!!.viewPager.setCurrentItem(1, false)
        AppHost.runUntil { find<MyMusicFragment>(landing) != null }
        // Page 1 of the home pager holds My Music, whose row 3 opens the downloads list.
        row(find<MyMusicFragment>(landing)!!.mViewDataBinding!!.viewRecyclerMyMusic, 3).performClick()
        AppHost.runUntil { find<DownloadListFragment>(landing)?.mViewDataBinding != null }
        // Row 0 of the downloads list carries the search entry that opens SearchDetailFragment.
        row(find<DownloadListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs, 0).findViewById<View>(R.id.viewTextSearch).performClick()
        AppHost.runUntil { find<SearchDetailFragment>(landing)?.mViewDataBinding != null }
        val search = find<SearchDetailFragment>(landing)!!.mViewDataBinding!!
        // Upper case and a trailing space: the expected answer below needs both Light songs to
        // still match, while River Song, which lacks the word, is left out.
        search.viewEditSearch.setText("LIGHT ")
        // A wait whose condition never holds, giving the results time to settle before they are
        // read.
        AppHost.runUntil(2000) { false }
        val shown = all(search.viewRecyclerSearchResponse)
        // Only the three seeded names are kept from everything the rows show, so the check covers
        // which of them appear, how often and in what order: First Light ahead of Lamp Light.
        assertEquals(listOf("First Light", "Lamp Light"), shown.filter { it in listOf("River Song", "First Light", "Lamp Light") })
    }
}
