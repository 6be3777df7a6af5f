/*
 * Walks one paid user through a playlist's whole life on the real screens. The playlist is created
 * and renamed, gets two songs from the song picker (one from its list, one found by search), loses
 * one through the landing page's bottom sheet, and is deleted. Session carries every step: start
 * signs in and opens the landing page, row and rowWith wait for list rows, and forResult runs each
 * activity the landing page starts and hands its result back. So every click that starts an
 * activity is followed by forResult before the next step, and the helpers look each fragment up
 * again on every call.
 */
package com.prisalor.maestrosmusic.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.jobs.Session.click
import com.prisalor.maestrosmusic.jobs.Session.find
import com.prisalor.maestrosmusic.jobs.Session.row
import com.prisalor.maestrosmusic.jobs.Session.rowWith
import com.prisalor.maestrosmusic.jobs.Session.texts
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic.MyMusicFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.PlaylistListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePlaylistActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.song.SongListActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.search.searchdetail.SearchDetailFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {
    /**
     * Set by Session.start at the beginning of the test; lists and songs read it, so they may only
     * run after that.
     */
    private lateinit var landing: LandingPage

    private fun lists(): RecyclerView {
        AppHost.runUntil { find<PlaylistListFragment>(landing)?.mViewDataBinding != null }
        return find<PlaylistListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerPlaylist
    }

    /**
     * All row texts run together in one list, so a check on it only asks whether some shown text
     * equals the name.
     */
    private fun names() = Session.rows(lists())

    /**
     * One action serves both the create and the rename screens: it types the name and presses the
     * single button; the cast fails if any other activity was started.
     */
    private fun nameIt(name: String): (android.app.Activity) -> Unit = {
        val create = it as CreatePlaylistActivity
        create.mViewDataBinding!!.viewEditPlaylistName.setText(name)
        create.mViewDataBinding!!.viewButtonCreateOrUpdate.performClick()
    }

    private fun songs(): List<String> {
        AppHost.runUntil { find<AlbumFragment>(landing)?.mViewDataBinding != null }
        // A wait whose condition never holds, giving the song list time to fill before its rows
        // are read.
        AppHost.runUntil(3000) { false }
        val rv = find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs
        return Session.rows(rv)
    }

    @Test
    fun playlistsAreCreatedRenamedFilledEmptiedAndDeleted() {
        // paidDays 30 makes the backend replacement treat the user as paid, and start then waits
        // until the stored user shows the same 30 days.
        landing = Session.start("9876500031", paidDays = 30)
        AppHost.runUntil { find<HomeFragment>(landing)?.mViewDataBinding != null }
        // Page 1 of the home pager holds My Music, whose row 2 opens the playlist list that lists
        // reads.
        find<HomeFragment>(landing)!!.mViewDataBinding!!.viewPager.setCurrentItem(1, false)
        AppHost.runUntil { find<MyMusicFragment>(landing) != null }
        row(find<MyMusicFragment>(landing)!!.mViewDataBinding!!.viewRecyclerMyMusic, 2).performClick()
        // Row 0 of the playlist list holds the create button rather than a playlist.
        row(lists(), 0).findViewById<View>(R.id.viewButtonCreatePlayList).performClick()
        Session.forResult(landing, nameIt("Road Trip"))
        rowWith(lists(), "Road Trip").findViewById<View>(R.id.viewImageViewMore).performClick()
        // The more button starts a menu activity; its rename entry leads to
        // CreatePlaylistActivity, which the next forResult fills with the new name.
        Session.forResult(landing) { click(it.window.decorView, it.getString(R.string.rename)) }
        Session.forResult(landing, nameIt("Long Drive"))
        rowWith(lists(), "Long Drive")
        assertFalse(names().contains("Road Trip"))

        rowWith(lists(), "Long Drive").performClick()
        AppHost.runUntil { find<AlbumFragment>(landing)?.mViewDataBinding?.viewButtonAddSong?.isShown == true }
        find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewButtonAddSong.performClick()
        // In the song picker, Lamp Light is added from the full list and the page is watched until
        // no view shows that name. Row 0 then opens the picker's search, where Drum Circle is
        // added. The two back presses, with a pause between, close the search and then the picker,
        // and forResult waits until the picker is finishing.
        Session.forResult(landing) { page ->
            val all = (page as SongListActivity).mViewDataBinding!!.viewRecyclerSongs
            rowWith(all, "Lamp Light").findViewById<View>(R.id.viewImageAddSong).performClick()
            AppHost.runUntil { texts(page.window.decorView).none { it == "Lamp Light" } }
            row(all, 0).performClick()
            AppHost.runUntil { Session.find<SearchDetailFragment>(page) != null }
            val search = Session.find<SearchDetailFragment>(page)!!.mViewDataBinding!!
            search.viewEditSearch.setText("drum")
            rowWith(search.viewRecyclerSearchResponse, "Drum Circle").findViewById<View>(R.id.viewImageAddSong).performClick()
            AppHost.runUntil(1000) { false }
            page.onBackPressed(); AppHost.runUntil(1000) { false }
            page.onBackPressed()
        }
        // songs is read afresh on every try, so the check passes as soon as both names appear in
        // the album view.
        assertTrue(AppHost.runUntil { songs().containsAll(listOf("Lamp Light", "Drum Circle")) })

        val rv = find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs
        // The two added songs may show in either order, so the row holding Lamp Light is picked
        // from positions 0 and 1 before its more button is tapped.
        row(rv, (0..1).first { "Lamp Light" in texts(row(rv, it)) }).findViewById<View>(R.id.viewImageViewMore).performClick()
        // The bottom sheet's add-or-remove entry takes Lamp Light out of the playlist, leaving
        // Drum Circle.
        landing.mViewDataBinding!!.viewIncludeBottomSheet.viewBGAddOrRemovePlaylist.performClick()
        assertTrue(AppHost.runUntil { songs().let { "Drum Circle" in it && "Lamp Light" !in it } })

        landing.onBackPressed()
        rowWith(lists(), "Long Drive").findViewById<View>(R.id.viewImageViewMore).performClick()
        // Delete is chosen in the menu activity; the confirmation dialog shown last is then
        // answered through its del text.
        Session.forResult(landing) { click(it.window.decorView, it.getString(R.string.del_pl)) }
        click(ShadowDialog.getLatestDialog().window!!.decorView, landing.getString(R.string.del))
        assertTrue(AppHost.runUntil { !names().contains("Long Drive") })
    }
}
