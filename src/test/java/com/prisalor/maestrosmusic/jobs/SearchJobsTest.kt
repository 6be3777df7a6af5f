package com.prisalor.maestrosmusic.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.jobs.Session.find
import com.prisalor.maestrosmusic.jobs.Session.row
import com.prisalor.maestrosmusic.jobs.Session.rowWith
import com.prisalor.maestrosmusic.jobs.Session.texts
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.SearchFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail.SearchDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private lateinit var landing: LandingPage

    private fun opened(): List<String> {
        AppHost.runUntil { find<AlbumFragment>(landing)?.mViewDataBinding?.viewRecyclerSongs?.adapter?.itemCount ?: 0 > 0 }
        val rv = find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs
        return (0 until rv.adapter!!.itemCount).flatMap { texts(row(rv, it)) }
    }

    private fun all(rv: RecyclerView) = (0 until (rv.adapter?.itemCount ?: 0)).flatMap { runCatching { texts(row(rv, it)) }.getOrDefault(emptyList()) }

    @Test
    fun searchShowsRecommendedArtistsResultsAndRecentSearches() {
        landing = Session.start("9876500041")
        landing.mViewDataBinding!!.navView.selectedItemId = R.id.navigation_search
        AppHost.runUntil { find<SearchFragment>(landing)?.mViewDataBinding != null }
        val home = find<SearchFragment>(landing)!!.mViewDataBinding!!
        rowWith(home.viewRecyclerPopularArtist, "Voices of Devotion").performClick()
        assertTrue(opened().contains("Pilgrim's Path"))
        landing.onBackPressed()
        AppHost.runUntil { find<SearchFragment>(landing)?.mViewDataBinding != null }
        find<SearchFragment>(landing)!!.mViewDataBinding!!.viewSearchBG.performClick()
        AppHost.runUntil { find<SearchDetailFragment>(landing)?.mViewDataBinding != null }
        var search = find<SearchDetailFragment>(landing)!!.mViewDataBinding!!
        search.viewEditSearch.setText("strings")
        rowWith(search.viewRecyclerSearchResponse, "Masters of Strings")
        assertTrue(all(search.viewRecyclerSearchResponse).contains("Strings of the South"))
        search.viewEditSearch.setText("kiran")
        rowWith(search.viewRecyclerSearchResponse, "Kiran Das")
        search.viewEditSearch.setText("temple")
        rowWith(search.viewRecyclerSearchResponse, "Temple Bells")
        search.viewEditSearch.setText("strings")
        rowWith(search.viewRecyclerSearchResponse, "Strings of the South").performClick()
        assertTrue(opened().contains("Veena Dialogue"))
        landing.onBackPressed()
        AppHost.runUntil { find<SearchDetailFragment>(landing)?.mViewDataBinding != null }
        search = find<SearchDetailFragment>(landing)!!.mViewDataBinding!!
        // An empty keyword searches nothing: the recent searches show again.
        search.viewEditSearch.setText("")
        assertEquals(View.GONE, search.viewRecyclerSearchResponse.visibility)
        assertTrue(all(search.viewRecyclerRecentSearch).contains("Strings of the South"))
        row(search.viewRecyclerRecentSearch, search.viewRecyclerRecentSearch.adapter!!.itemCount - 1).performClick()
        assertTrue(AppHost.runUntil { all(search.viewRecyclerRecentSearch).none { it == "Strings of the South" } })
    }
}
