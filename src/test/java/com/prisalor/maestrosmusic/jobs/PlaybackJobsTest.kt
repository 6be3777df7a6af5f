/*
 * Plays songs, live radio and programmes through the app's media session and checks the UI, the
 * MediaPlayer sources recorded by PlayerHost, and the server's view. Each test signs a distinct
 * number in with PlayerHost.start, which returns LandingPage, then clicks through to
 * MediaPlayerActivity, RadioPage, ProgramPage or QueueActivity. After each command it waits with
 * AppHost.runUntil for the playback state of MediaBrowserHelper's controller. The MediaSessions
 * session and controller shadows are installed for every test in the class.
 */
package com.prisalor.maestrosmusic.jobs

import android.app.NotificationManager
import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.host.MediaSessions
import com.prisalor.maestrosmusic.jobs.PlayerHost.view
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.radio.RadioPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue.QueueActivity
import androidx.recyclerview.widget.ItemTouchHelper
import android.view.ViewGroup
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import java.time.Duration
import org.junit.Assert.assertFalse
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramPage
import com.google.android.material.tabs.TabLayout
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessions.Session::class, MediaSessions.Controller::class])
class PlaybackJobsTest {

    /**
     * Returns null until the app has a controller with a playback state, so waits on it keep
     * polling instead of throwing.
     */
    private fun state() = MediaBrowserHelper.getInstance().mediaController?.playbackState?.state

    @Test
    fun playAList() {
        val home = PlayerHost.start("9000000013")
        // The home screen data is cached under HOME_INFO; the extra 500 ms lets the views built
        // from it settle before the click.
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getStringValue("HOME_INFO").isNotEmpty() })
        AppHost.runUntil(500) { false }
        home.view<View>(R.id.viewIncludeTrendingSongs).performClick()
        // Reads the same album straight from the server to learn the expected song order, names,
        // media file names and ids.
        val trending = JsonParser.parseString(PlayerHost.get("collection/album/3001")).asJsonObject
        val songs = trending.getAsJsonArray("songsList").map { it.asJsonObject }
        assertTrue(AppHost.runUntil { (home.findViewById<RecyclerView>(R.id.viewRecyclerSongs)?.childCount ?: 0) > 0 })
        // Play on the song list starts from the first song of the album.
        home.view<View>(R.id.viewLayPlayPause).performClick()

        val title = home.view<View>(R.id.viewConstraintBottomBar).findViewById<TextView>(R.id.viewTextTitle)
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        val first = songs[0].get("songName").asString
        // The bottom bar's title starts with the first song's name; on failure the message shows
        // the actual title.
        assertTrue(title.text.toString(), title.text.startsWith(first))
        // PlayerHost.played records every data source given to MediaPlayer; the first ends in the
        // song's media name.
        assertTrue(PlayerHost.played[0].endsWith(songs[0].get("mediaName").asString))
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A notification is posted while playback runs.
        assertTrue(AppHost.runUntil { shadowOf(notifications).allNotifications.isNotEmpty() })
        // The server's track history for this user gains the first song's id; PlayerHost.get fills
        // in {userId}.
        assertTrue(AppHost.runUntil { PlayerHost.get("user-track/{userId}").contains("\"id\":${songs[0].get("id")}") })

        home.view<View>(R.id.viewConstraintBottomBar).performClick()
        val player = AppHost.next() as MediaPlayerActivity
        assertEquals(first, player.view<TextView>(R.id.viewTextHeader).text.toString())
        player.view<View>(R.id.viewImagePlayPause).performClick()
        // While the song is playing, the play/pause button pauses it.
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PAUSED })
        // Next moves to the second song while paused, and Previous brings back the first.
        player.view<View>(R.id.viewImageNext).performClick()
        val second = songs[1].get("songName").asString
        assertTrue(AppHost.runUntil { player.view<TextView>(R.id.viewTextHeader).text.toString() == second })
        player.view<View>(R.id.viewImagePre).performClick()
        assertTrue(AppHost.runUntil { player.view<TextView>(R.id.viewTextHeader).text.toString() == first })

        player.view<View>(R.id.viewImageRepeat).performClick() // all
        player.view<View>(R.id.viewImageRepeat).performClick() // one: the song starts again when it ends
        val seekBar = player.view<SeekBar>(R.id.viewMediaSeekbar)
        // Drives the seek bar's own listener the way a drag does: tracking starts, progress is
        // set, tracking stops.
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = 1500
        drag.onStopTrackingTouch(seekBar)
        // Progress on the bar and position on the controller use the same unit here: setting 1500
        // must bring the position to at least 1500.
        assertTrue(AppHost.runUntil { (MediaBrowserHelper.getInstance().mediaController?.playbackState?.position ?: 0) >= 1500 })
        // After three more seconds of run time, the title is still the first song and playback is
        // still running.
        AppHost.runUntil(3000) { false }
        assertEquals(first, player.view<TextView>(R.id.viewTextHeader).text.toString())
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state())
        player.view<View>(R.id.viewImageShuffle).performClick()
        // Shuffle builds a random order holding one index for each song in the album.
        assertTrue(AppHost.runUntil { MediaBrowserModel.getInstance().randomIndex.size == songs.size })
    }

    @Test
    fun liveRadio() {
        val home = PlayerHost.start("9000000014")
        // The radio tile plays exactly the URL stored under getBaseUrl(3), and that URL points at
        // the test server.
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getBaseUrl(3).isNotEmpty() })
        home.view<View>(R.id.viewConstraintRadio).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        assertEquals(SPHelper.getInstance().getBaseUrl(3), PlayerHost.played.last())
        assertTrue(PlayerHost.played.last().startsWith(AppHost.server.baseUrl()))

        home.view<View>(R.id.viewConstraintBottomBar).performClick()
        val radio = AppHost.next() as RadioPage
        // While playing, the radio page's label shows the pause text; after pausing it shows the
        // play text.
        assertEquals(radio.getString(R.string.label_pause), radio.view<TextView>(R.id.viewTextPlayPause).text.toString())
        radio.view<View>(R.id.viewImagePlayPause).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PAUSED })
        assertEquals(radio.getString(R.string.label_play), radio.view<TextView>(R.id.viewTextPlayPause).text.toString())
    }

    @Test
    fun programmes() {
        // A push launch: Splash receives the flag, a type of 100 and an attribute id of "2" as
        // extras.
        val push = Intent().putExtra("IS_PUSH_NOTIFICATION_FLOW", true).putExtra("NOTIFICATION_TYPE", 100).putExtra("NOTIFICATION_ATTR_ID", "2")
        PlayerHost.start("9000000015", push)
        // PlayerHost.start has already taken LandingPage; the push flow then starts ProgramPage,
        // which plays program_2.wav.
        assertTrue(AppHost.runUntil { PlayerHost.pending() })
        val page = AppHost.next() as ProgramPage
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        assertTrue(PlayerHost.played.last().endsWith("/program_2.wav"))
        // Program names come straight from the server; after sorting A to Z, the smallest name in
        // string order must be on the first row.
        val names = JsonParser.parseString(PlayerHost.get("program")).asJsonArray.map { it.asJsonObject.get("name").asString }
        assertTrue(page.view<TabLayout>(R.id.tabs).tabCount > 1)

        page.view<View>(R.id.viewImageSort).performClick()
        // The sort page is started for a result, and its request intent is kept so the answer can
        // be routed back.
        val request = shadowOf(page).peekNextStartedActivityForResult().intent
        val sort = AppHost.next()!!
        sort.view<View>(R.id.viewLinNameAZ).performClick()
        assertTrue(AppHost.runUntil { sort.isFinishing })
        // The result code and data of the finished sort page are handed to ProgramPage through
        // receiveResult against the kept request.
        shadowOf(page).receiveResult(request, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
        assertTrue(AppHost.runUntil {
            // Row 0 may not be bound yet, hence the null-safe chain inside the wait.
            val row = page.view<RecyclerView>(R.id.viewRecyclerProgram).findViewHolderForAdapterPosition(0)?.itemView
            row?.findViewById<TextView>(R.id.viewTextProgramName)?.text?.toString() == names.min()
        })
    }

    @Test
    fun queue() {
        val home = PlayerHost.start("9000000019")
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getStringValue("HOME_INFO").isNotEmpty() })
        AppHost.runUntil(500) { false }
        home.view<View>(R.id.viewIncludeTrendingSongs).performClick()
        val songs = JsonParser.parseString(PlayerHost.get("collection/album/3001")).asJsonObject
            .getAsJsonArray("songsList").map { it.asJsonObject.get("songName").asString }
        assertTrue(AppHost.runUntil { (home.findViewById<RecyclerView>(R.id.viewRecyclerSongs)?.childCount ?: 0) > 0 })
        home.view<View>(R.id.viewLayPlayPause).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        home.view<View>(R.id.viewConstraintBottomBar).performClick()
        val player = AppHost.next() as MediaPlayerActivity
        player.view<View>(R.id.viewImagePlayPause).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PAUSED })
        player.view<View>(R.id.viewTextQueue).performClick()
        val queue = AppHost.next() as QueueActivity
        val rows = queue.view<RecyclerView>(R.id.viewRecyclerSongs)
        fun names() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.viewTextSongName).text.toString() }
        // Song 0 is the current one, so the queue rows hold songs[1] onward.
        assertTrue(AppHost.runUntil { names() == songs.drop(1) })

        // A drag by the handle of the first row to the last place, as ItemTouchHelper reports it.
        val drag = ReflectionHelpers.getField<ItemTouchHelper.Callback>(ReflectionHelpers.getField(queue, "touchHelper"), "mCallback")
        val dragged = rows.findViewHolderForAdapterPosition(0)!!
        // Moving position 0 onto 2 and then calling clearView to end the drag turns [1,2,3] into
        // [2,3,1].
        drag.onMove(rows, dragged, rows.findViewHolderForAdapterPosition(2)!!)
        drag.clearView(rows, dragged)
        val reordered = listOf(songs[2], songs[3], songs[1])
        assertTrue(AppHost.runUntil { names() == reordered })
        // The new order also reaches MediaBrowserModel: the current song stays first, followed by
        // the reordered queue.
        assertEquals(listOf(songs[0]) + reordered, MediaBrowserModel.getInstance().mediaItems.map { it.description.title.toString() })

        val bottom = queue.view<ViewGroup>(R.id.viewLayLinBottomTab)
        rows.getChildAt(2).findViewById<View>(R.id.viewImageMultiSelect).performClick() // play next
        // Bottom tab 0 acts on the selected last row, songs[1], and moves it to the top: [2,3,1]
        // becomes [1,2,3].
        bottom.getChildAt(0).performClick()
        assertTrue(AppHost.runUntil { names() == listOf(songs[1], songs[2], songs[3]) })
        rows.getChildAt(1).findViewById<View>(R.id.viewImageMultiSelect).performClick() // remove
        // Bottom tab 1 removes the selected second row, songs[2], which leaves songs[1] and
        // songs[3].
        bottom.getChildAt(1).performClick()
        assertTrue(AppHost.runUntil { names() == listOf(songs[1], songs[3]) })

        // Next follows the edited queue: songs[1], then songs[3], never the removed song.
        player.view<View>(R.id.viewImageNext).performClick()
        assertTrue(AppHost.runUntil { player.view<TextView>(R.id.viewTextHeader).text.toString() == songs[1] })
        player.view<View>(R.id.viewImageNext).performClick()
        assertTrue(AppHost.runUntil { player.view<TextView>(R.id.viewTextHeader).text.toString() == songs[3] })
    }

    @Test
    fun sleepTimer() {
        val home = PlayerHost.start("9000000020")
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getBaseUrl(3).isNotEmpty() })
        home.view<View>(R.id.viewConstraintRadio).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        home.view<View>(R.id.viewConstraintBottomBar).performClick()
        val radio = AppHost.next() as RadioPage
        radio.view<View>(R.id.viewImagePlayPause).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PAUSED })

        // Finds a bottom sheet by its fragment tag; the result is null until the sheet is attached
        // and has a view.
        fun sheet(tag: String) = radio.supportFragmentManager.findFragmentByTag(tag)?.view
        // Opens the overflow menu and then the sleep-timer entry, and returns the custom timer
        // sheet after 300 ms to let it settle.
        fun timerSheet(): View {
            radio.view<View>(R.id.viewImageOverFlow).performClick()
            assertTrue(AppHost.runUntil { sheet("BSSleepTimerMenu") != null })
            sheet("BSSleepTimerMenu")!!.findViewById<View>(R.id.viewBGSleeperInfo).performClick()
            assertTrue(AppHost.runUntil { sheet("CustomBSSleepTimer") != null })
            AppHost.runUntil(300) { false }
            return sheet("CustomBSSleepTimer")!!
        }
        timerSheet().findViewById<View>(R.id.viewTextSet).performClick() // 5 minutes
        // getSleepTimerInMins returns the bar's progress, not the minutes shown: 0 for five
        // minutes, 10 for fifteen.
        assertEquals(0, UniversalModel.getInstance().getSleepTimerInMins())
        assertTrue(AppHost.runUntil { sheet("CustomBSSleepTimer") == null })
        // Every choice closes the sheet, so the test waits for it to go before opening it again.
        timerSheet().findViewById<View>(R.id.viewTextTurnOff).performClick()
        assertFalse(UniversalModel.getInstance().isSleepTimerOn())
        assertTrue(AppHost.runUntil { sheet("CustomBSSleepTimer") == null })
        val sheet = timerSheet()
        sheet.findViewById<SeekBar>(R.id.dynamicSeekbar).progress = 10 // 15 minutes
        sheet.findViewById<View>(R.id.viewTextSet).performClick()
        assertEquals(10, UniversalModel.getInstance().getSleepTimerInMins())

        // Playback resumes here so the timer has something to stop.
        radio.view<View>(R.id.viewImagePlayPause).performClick()
        // The timer runs on the wall clock (System.currentTimeMillis, which Robolectric leaves real here): it was set
        // fifteen minutes and a half second ago.
        val model = UniversalModel.getInstance()
        ReflectionHelpers.setField(model, "sleepTimerStartedTime", model.getSleetTimerStartedTime() - Duration.ofMinutes(15).plusMillis(500).toMillis())
        // When the timer expires, it shows this toast, pauses playback and switches itself off.
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Audio has stopped as per timer" })
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PAUSED })
        assertFalse(UniversalModel.getInstance().isSleepTimerOn())
    }
}
