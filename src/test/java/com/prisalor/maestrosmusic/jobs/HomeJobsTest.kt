/*
 * Walks the home tabs for different signed-in users: For You tiles and layout, My Music counts and
 * the daily free-listening limit, album and artist lists with sorting and search, plus the popular
 * artists grid and other language albums. tab moves the home pager once its fragment binding
 * exists, and opened waits for the album detail list and returns its row texts, which most tests
 * check for an expected song. Session helpers find fragments and rows, and forResult drives the
 * sort screens; screens are found again after each back press.
 */
package com.prisalor.maestrosmusic.jobs

import android.view.View
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.jobs.Session.click
import com.prisalor.maestrosmusic.jobs.Session.find
import com.prisalor.maestrosmusic.jobs.Session.row
import com.prisalor.maestrosmusic.jobs.Session.texts
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.AlbumListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.artist.ArtistListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic.MyMusicFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.otherlang.OtherLangFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.PlaylistListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.popularartist.PopularArtistFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail.SearchDetailFragment
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * The runUntil result is not checked; if the binding never appears, the `!!` that follows
     * fails the test. The pager is moved without smooth scrolling.
     */
    private fun tab(landing: LandingPage, index: Int) = AppHost.runUntil { find<HomeFragment>(landing)?.mViewDataBinding != null }.let { find<HomeFragment>(landing)!!.mViewDataBinding!!.viewPager.setCurrentItem(index, false) }

    /** Waits for the album or list detail and returns the texts of its rows. */
    private fun opened(landing: LandingPage): List<String> {
        // The elvis binds before the comparison, so a missing adapter counts as 0 items and the
        // wait continues.
        assertTrue(AppHost.runUntil { find<AlbumFragment>(landing)?.mViewDataBinding?.viewRecyclerSongs?.adapter?.itemCount ?: 0 > 0 })
        val rv = find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs
        return Session.rows(rv)
    }

    @Test
    fun forYouShowsTheFeedAndItsTilesOpenTheirScreens() {
        val landing = Session.start()
        val b = find<ForYouFragment>(landing)!!.mViewDataBinding!!
        assertTrue(AppHost.runUntil { b.viewRecyclerPopularArtist.adapter?.itemCount ?: 0 > 0 })
        val today = b.viewTodayProgram
        // The three today tiles show the song of the day, the album of the day and trending songs,
        // checked in that order.
        assertEquals(listOf("First Light", "Strings of the South", "Trending This Week"), listOf(today.viewIncludeSOD.viewTextTitle,
            today.viewIncludeAOD.viewTextTitle, today.viewIncludeTrendingSongs.viewTextTitle).map { it.text.toString() })
        assertTrue(b.viewRecyclerProgram.adapter!!.itemCount > 0 && b.viewRecyclerExclVideo.adapter!!.itemCount > 0)
        // A programme card shows its date under its title, both within the card.
        row(b.viewRecyclerProgram, 1).let { card -> val date = card.findViewById<View>(R.id.viewTextDisplayDate)
            // The date must start at or below the title's bottom edge and end within the card's
            // height.
            assertTrue(date.top >= card.findViewById<View>(R.id.viewTextTitle).bottom && date.bottom <= card.height) }
        assertEquals(View.VISIBLE, b.viewConstraintSubscribe.visibility)
        today.viewIncludeTrendingSongs.root.performClick()
        assertTrue(opened(landing).isNotEmpty())
        landing.onBackPressed()
        AppHost.runUntil { find<ForYouFragment>(landing) != null }
        // The fragment is looked up again after going back, because the earlier binding may belong
        // to a view that has been replaced.
        row(find<ForYouFragment>(landing)!!.mViewDataBinding!!.viewRecyclerPopularArtist, 0).performClick()
        assertTrue(opened(landing).contains("Lamp Light"))
    }

    @Test
    fun myMusicCountsAndTilesAndTheTrialLimit() {
        // A returning user: the account already holds 3 favourites, 2 recently played songs and 1 playlist.
        Session.login("9876500013")
        // Three favourites, two recently played tracks and one playlist produce the counts
        // expected on the My Music tiles.
        PlayerHost.send("POST", "favourite", "{\"userId\":\"{userId}\",\"songIds\":[1,4,7]}")
        for (song in listOf(2, 5)) PlayerHost.send("POST", "user-track", "{\"userId\":\"{userId}\",\"id\":\"$song\"}")
        PlayerHost.send("POST", "playlists", "{\"userId\":\"{userId}\",\"playlistName\":\"Evening\"}")
        val landing = Session.start("9876500013")
        tab(landing, 1)
        AppHost.runUntil { find<MyMusicFragment>(landing) != null }
        val rv = find<MyMusicFragment>(landing)!!.mViewDataBinding!!.viewRecyclerMyMusic
        AppHost.runUntil { Session.rows(rv).containsAll(listOf("3 Songs", "2 Songs", "1 Playlist")) }
        // The second text of each of the first three tiles holds the count: favourites, recent and
        // playlists, in that order.
        assertEquals(listOf("3 Songs", "2 Songs", "1 Playlist"), (0..2).map { texts(row(rv, it))[1] })
        row(rv, 2).performClick()
        assertTrue(AppHost.runUntil { find<PlaylistListFragment>(landing) != null })
        landing.onBackPressed()
        // 290 of the day's 300 free seconds already used: ten more seconds of an album song use them up.
        SPHelper.getInstance().saveValue("GET_TODAY_DATE", Helper.getInstance().todayDate)
        SPHelper.getInstance().saveValue("DURATION", 290)
        tab(landing, 2)
        AppHost.runUntil { find<AlbumListFragment>(landing) != null }
        row(find<AlbumListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerAlbums, 1).performClick()
        opened(landing)
        row(find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs, 0).performClick()
        // The quota only advances on the wall clock, so the wait allows up to 15_000 for the
        // time-out flag.
        assertTrue(AppHost.runUntil(15_000) { SPHelper.getInstance().getBooleanValue("IS_TIME_OUT") })
        assertTrue(AppHost.runUntil { Session.dialog() != null })
        Session.click(ShadowDialog.getLatestDialog().window!!.decorView, landing.getString(R.string.cancel))
        tab(landing, 1)
        AppHost.runUntil { find<MyMusicFragment>(landing) != null }
        row(find<MyMusicFragment>(landing)!!.mViewDataBinding!!.viewRecyclerMyMusic, 0).performClick()
        // With the limit reached, the favourites tile is refused. The expected text is the rest
        // message followed by the two button labels, as Session.dialog reports the dialog's texts.
        assertEquals(landing.getString(R.string.feature_rest_message) + " Subscribe now Cancel", Session.dialog())
    }

    @Test
    fun albumsTabSortsSearchesAndOpens() {
        val landing = Session.start("9876500014")
        tab(landing, 2)
        AppHost.runUntil { find<AlbumListFragment>(landing) != null }
        val rv = find<AlbumListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerAlbums
        row(rv, 4)
        // Row 0 is the list's header with the filter and search controls; albums start at row 1.
        row(rv, 0).findViewById<View>(R.id.viewButtonFilter).performClick()
        Session.forResult(landing) { it.findViewById<View>(R.id.viewLinNameZA).performClick() }
        // The wait result is ignored; the next line asserts the same condition and prints the row
        // texts if it fails.
        AppHost.runUntil { texts(row(rv, 1)).contains("Strings of the South") }
        assertTrue(texts(row(rv, 1)).toString(), texts(row(rv, 1)).contains("Strings of the South"))
        row(rv, 2).performClick()
        assertTrue(opened(landing).contains("Dawn in Bhairav"))
        landing.onBackPressed()
        AppHost.runUntil { find<AlbumListFragment>(landing) != null }
        row(find<AlbumListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerAlbums, 0).findViewById<View>(R.id.viewTextSearch).performClick()
        AppHost.runUntil { find<SearchDetailFragment>(landing) != null }
        val search = find<SearchDetailFragment>(landing)!!.mViewDataBinding!!
        // Typing the query is what fills the search results; rowWith then picks the result by its
        // title.
        search.viewEditSearch.setText("bhajan")
        Session.rowWith(search.viewRecyclerSearchResponse, "Evening Bhajans").performClick()
        assertTrue(opened(landing).contains("Lamp Light"))
    }

    @Test
    fun artistsTabSearchesAndOpensAnArtistsSongs() {
        val landing = Session.start("9876500015")
        tab(landing, 3)
        AppHost.runUntil { find<ArtistListFragment>(landing) != null }
        val rv = find<ArtistListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerArtist
        Session.rowWith(rv, "Kiran Das").performClick()
        assertTrue(opened(landing).containsAll(listOf("River Song", "Veena Dialogue")))
        landing.onBackPressed()
        AppHost.runUntil { find<ArtistListFragment>(landing) != null }
        // Row 0 of the artist list opens the search screen instead of an artist.
        row(find<ArtistListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerArtist, 0).performClick()
        AppHost.runUntil { find<SearchDetailFragment>(landing) != null }
        val search = find<SearchDetailFragment>(landing)!!.mViewDataBinding!!
        search.viewEditSearch.setText("lakshmi")
        Session.rowWith(search.viewRecyclerSearchResponse, "Lakshmi Iyer").performClick()
        assertTrue(opened(landing).isNotEmpty())
    }

    @Test
    fun popularArtistsGridAndOtherLanguageAlbums() {
        val landing = Session.start("9876500016")
        val forYou = find<ForYouFragment>(landing)!!.mViewDataBinding!!
        AppHost.runUntil { forYou.viewRecyclerPopularArtist.adapter?.itemCount ?: 0 > 0 }
        forYou.viewPopularArtistsHeader.viewTextSeeAll.performClick()
        AppHost.runUntil { find<PopularArtistFragment>(landing) != null }
        Session.rowWith(find<PopularArtistFragment>(landing)!!.mViewDataBinding!!.viewRecyclerPopularArtist, "Masters of Strings").performClick()
        assertTrue(opened(landing).contains("Boatman's Call"))
        // Each back press is followed by a wait for the previous screen, so the next lookup finds
        // the right fragment.
        landing.onBackPressed(); AppHost.runUntil { find<PopularArtistFragment>(landing) != null }
        landing.onBackPressed(); AppHost.runUntil { find<ForYouFragment>(landing) != null }
        find<ForYouFragment>(landing)!!.mViewDataBinding!!.viewCardOtherLang.performClick()
        AppHost.runUntil { find<OtherLangFragment>(landing) != null }
        val rv = find<OtherLangFragment>(landing)!!.mViewDataBinding!!.viewRecyclerAlbums
        // Rows 1 and 2 are the first two albums under the header row; before sorting they are in
        // name order.
        assertEquals(listOf("Marathi Abhangs", "Songs of Bengal"), (1..2).map { texts(row(rv, it)).first() })
        row(rv, 0).findViewById<View>(R.id.viewButtonFilter).performClick()
        // Sorting by year reverses the two, so the second album in name order is the newer one.
        Session.forResult(landing) { click(it.window.decorView, "Year") }
        assertEquals(listOf("Songs of Bengal", "Marathi Abhangs"), (1..2).map { texts(row(rv, it)).first() })
        row(rv, 2).performClick()
        assertTrue(opened(landing).contains("Pilgrim's Path"))
    }
}
