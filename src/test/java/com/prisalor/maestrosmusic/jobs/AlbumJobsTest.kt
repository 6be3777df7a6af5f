/*
 * Robolectric journeys through the home screen's album pages: opening an album from the album tab
 * and playing a song, favourites and recently played in My Music, the song actions sheet, and the
 * subscribe prompt an unpaid user gets instead. Each test starts a session for its own mobile
 * number and keeps the LandingPage in the landing field, which playing, act, shows and
 * playlistSongs read. Navigation goes by ViewPager tab index and RecyclerView row. Every step
 * waits in AppHost.runUntil, because loads finish on other threads and only show once the main
 * looper advances.
 */
package com.prisalor.maestrosmusic.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.jobs.Session.find
import com.prisalor.maestrosmusic.jobs.Session.row
import com.prisalor.maestrosmusic.jobs.Session.rowWith
import com.prisalor.maestrosmusic.jobs.Session.texts
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.HomeFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.album.AlbumListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail.AlbumFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mymusic.MyMusicFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.PlaylistListFragment
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.playlist.create.CreatePlaylistActivity
import com.prisalor.maestrosmusic.databinding.BottomSheetSongOverFlowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumJobsTest {
    /**
     * Set first in each test; the helpers that read it throw if called earlier.
     */
    private lateinit var landing: LandingPage

    private fun tab(landing: LandingPage, index: Int) {
        // HomeFragment can be attached before its binding exists, so the wait is on the binding.
        AppHost.runUntil { find<HomeFragment>(landing)?.mViewDataBinding != null }
        // Passing false switches pages at once; index 1 is My Music and 2 the album list, as used
        // here.
        find<HomeFragment>(landing)!!.mViewDataBinding!!.viewPager.setCurrentItem(index, false)
    }

    private fun songs(landing: LandingPage): RecyclerView {
        // The elvis binds tighter than the comparison, so a missing fragment, binding or adapter
        // counts as zero items.
        AppHost.runUntil { find<AlbumFragment>(landing)?.mViewDataBinding?.viewRecyclerSongs?.adapter?.itemCount ?: 0 > 0 }
        return find<AlbumFragment>(landing)!!.mViewDataBinding!!.viewRecyclerSongs
    }

    private fun openAlbum(landing: LandingPage, name: String): RecyclerView {
        tab(landing, 2)
        AppHost.runUntil { find<AlbumListFragment>(landing) != null }
        rowWith(find<AlbumListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerAlbums, name).performClick()
        return songs(landing)
    }

    /** Opens a My Music tile (0 favourites, 1 recently played) and returns the titles it lists, or none. */
    private fun myMusic(landing: LandingPage, tile: Int): List<String> {
        // Presses back until HomeFragment shows again, since the album pages replace it; each
        // press waits up to a second.
        while (find<HomeFragment>(landing) == null) { landing.onBackPressed(); AppHost.runUntil(1000) { find<HomeFragment>(landing) != null } }
        tab(landing, 1)
        AppHost.runUntil { find<MyMusicFragment>(landing) != null }
        row(find<MyMusicFragment>(landing)!!.mViewDataBinding!!.viewRecyclerMyMusic, tile).performClick()
        AppHost.runUntil { find<AlbumFragment>(landing) != null }
        // An empty list is acceptable here, so the result of this shorter wait is ignored.
        AppHost.runUntil(3000) { find<AlbumFragment>(landing)?.mViewDataBinding?.viewRecyclerSongs?.adapter?.itemCount ?: 0 > 0 }
        val rv = find<AlbumFragment>(landing)?.mViewDataBinding?.viewRecyclerSongs ?: return emptyList()
        return Session.rows(rv)
    }

    /** The title the mini player shows. */
    private fun playing() = (landing.mViewDataBinding!!.viewTextTitle.text ?: "").toString()

    @Test
    fun detailLoadsAlbumFavouritesAndRecentlyPlayedAndPlays() {
        landing = Session.start("9876500021")
        val rv = openAlbum(landing, "Morning Ragas")
        row(rv, 0).performClick()
        // startsWith allows for more text after the title.
        assertTrue(AppHost.runUntil { playing().startsWith("Dawn in Bhairav") })
        // Playing from the album stores a PLAYLIST_ID that begins with the album name.
        assertTrue(SPHelper.getInstance().getStringValue("PLAYLIST_ID").startsWith("Morning Ragas_1001"))
        // The heart on row 1 favourites that song without opening the actions sheet.
        row(rv, 1).findViewById<View>(R.id.viewImageFavourite).performClick()
        assertTrue(myMusic(landing, 0).contains("River Song"))
        assertTrue(myMusic(landing, 1).contains("Dawn in Bhairav"))
    }

    /** Opens the actions sheet of the song in row [pos] and taps the action [action] in it. */
    private fun act(rv: RecyclerView, pos: Int, action: (BottomSheetSongOverFlowBinding) -> View) {
        row(rv, pos).findViewById<View>(R.id.viewImageViewMore).performClick()
        val sheet = landing.mViewDataBinding!!.viewIncludeBottomSheet
        // The sheet's title must match the row's first text, which shows the sheet belongs to the
        // tapped row.
        assertEquals(texts(row(rv, pos)).first(), sheet.viewTextOverFlowTitle.text.toString())
        action(sheet).performClick()
        // A condition that is always false makes runUntil run the full 500 ms, giving the action's
        // work time to land.
        AppHost.runUntil(500) { false }
    }

    /**
     * Searches every text in the window, for up to 3 s.
     */
    private fun shows(text: String) = AppHost.runUntil(3000) { text in texts(landing.window.decorView) }

    @Test
    fun songActionsSheet() {
        // A paid user; the unpaid test below shows the sheet is withheld otherwise.
        landing = Session.start("9876500022", paidDays = 30)
        var rv = openAlbum(landing, "Strings of the South")
        act(rv, 0) { it.viewBGFavourite }
        assertTrue(shows("Added to Favorites"))
        act(rv, 1) { it.viewBGFavourite }
        act(rv, 2) { it.viewBGAddToQueue }
        assertTrue(shows("Added to your Queue"))
        act(rv, 1) { it.viewBGPlayNext }
        assertTrue(AppHost.runUntil { playing().startsWith("Veena Dialogue") })
        act(rv, 0) { it.viewBGSongInfo }
        assertTrue(AppHost.runUntil { landing.mViewDataBinding!!.viewIncludeBottomSheetSong.viewTextAlbumName.text.toString() == "Strings of the South" })
        assertTrue(myMusic(landing, 0).containsAll(listOf("Veena Dialogue", "Temple Bells")))
        // myMusic left the favourites list open, so its recycler is fetched again before acting on
        // it.
        rv = songs(landing)
        act(rv, rowOf(rv, "Temple Bells")) { it.viewBGFavourite }
        assertTrue(shows("Removed from Favorites"))
        assertEquals(listOf("Veena Dialogue"), myMusic(landing, 0).filter { it in listOf("Veena Dialogue", "Temple Bells") })
        rv = songs(landing)
        act(rv, 0) { it.viewBGAlbum }
        AppHost.runUntil { texts(landing.window.decorView).contains("Monsoon Tala") }
        // The album opened from the sheet adds another AlbumFragment, so the last one in the list
        // is the one just opened.
        rv = Session.fragments(landing).filterIsInstance<AlbumFragment>().last().mViewDataBinding!!.viewRecyclerSongs
        assertTrue(Session.rows(rv).contains("Monsoon Tala"))
        act(rv, 2) { it.viewBGAddOrRemovePlaylist }
        AppHost.runUntil { find<PlaylistListFragment>(landing) != null }
        // No playlist yet: create one from the add-to-playlist list, then tap it to add the song.
        val lists = find<PlaylistListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerPlaylist
        row(lists, 0).findViewById<View>(R.id.viewButtonCreatePlayList).performClick()
        // The block acts on the activity that the create button started.
        Session.forResult(landing) {
            val create = it as CreatePlaylistActivity
            create.mViewDataBinding!!.viewEditPlaylistName.setText("Evening Mix")
            create.mViewDataBinding!!.viewButtonCreateOrUpdate.performClick()
        }
        rowWith(lists, "Evening Mix").performClick()
        // Tapping the new playlist adds the song and closes the list, which its removal confirms.
        AppHost.runUntil { find<PlaylistListFragment>(landing) == null }
        assertTrue(playlistSongs("Evening Mix").contains("Monsoon Tala"))
    }

    @Test
    fun songActionsAskAnUnpaidUserToSubscribe() {
        landing = Session.start("9876500023")
        val rv = openAlbum(landing, "Festival Rhythms")
        row(rv, 0).findViewById<View>(R.id.viewImageViewMore).performClick()
        // The dialog's message is followed by its two button labels.
        assertEquals(landing.getString(R.string.feature_rest_message) + " Subscribe now Cancel", Session.dialog())
        // The sheet's title stays empty because the sheet was never filled.
        assertEquals("", landing.mViewDataBinding!!.viewIncludeBottomSheet.viewTextOverFlowTitle.text.toString())
    }

    /**
     * The index of the first row whose texts include the title; first throws if no row has it.
     */
    private fun rowOf(rv: RecyclerView, text: String) = (0 until rv.adapter!!.itemCount).first { text in texts(row(rv, it)) }

    /** Opens the user's playlist [name] from My Music and returns its song titles. */
    private fun playlistSongs(name: String): List<String> {
        while (find<HomeFragment>(landing) == null) { landing.onBackPressed(); AppHost.runUntil(1000) { find<HomeFragment>(landing) != null } }
        tab(landing, 1)
        AppHost.runUntil { find<MyMusicFragment>(landing) != null }
        // Tile 2 of My Music opens the user's playlists.
        row(find<MyMusicFragment>(landing)!!.mViewDataBinding!!.viewRecyclerMyMusic, 2).performClick()
        AppHost.runUntil { find<PlaylistListFragment>(landing) != null }
        rowWith(find<PlaylistListFragment>(landing)!!.mViewDataBinding!!.viewRecyclerPlaylist, name).performClick()
        val rv = songs(landing)
        return Session.rows(rv)
    }
}
