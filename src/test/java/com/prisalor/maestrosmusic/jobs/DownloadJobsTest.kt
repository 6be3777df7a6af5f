/*
 * Exercises the download flow under Robolectric with the media session shadows: a paid user plays
 * the song of the day, downloads it from the full player, and the test plays DownloadManager's
 * part by copying each enqueued URL to its destination and broadcasting completion.
 * downloadSongOfTheDay leaves one finished download, which myDownloads builds on by adding a song
 * the server lists for another device. myDownloads then restores that song, sorts both, removes
 * one and deletes the rest. Each step waits on app state through AppHost.runUntil, and results of
 * screens opened for a result are passed back to home by hand.
 */
package com.prisalor.maestrosmusic.jobs

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.host.MediaSessions
import com.prisalor.maestrosmusic.jobs.PlayerHost.view
import com.prisalor.maestrosmusic.redesign.data.download.DownloadProcess
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.deletedownload.DeleteDownload
import org.robolectric.shadows.ShadowDialog
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore.RestoreActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessions.Session::class, MediaSessions.Controller::class])
class DownloadJobsTest {

    /**
     * Null when the helper has no controller yet or the controller has no playback state, so
     * comparisons against a state constant simply stay false until playback is set up.
     */
    private fun state() = MediaBrowserHelper.getInstance().mediaController?.playbackState?.state

    /** What DownloadManager does on a device: fetches each enqueued URL the app keeps a reference of (only those of [songIds], when given) to its destination and broadcasts completion. */
    private fun completeDownloads(vararg songIds: String): List<String> {
        // Downloads are enqueued against the real application, so its DownloadManager shadow holds
        // the requests looked up below.
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The stored map goes from song id to download reference kept as text; an empty songIds
        // keeps every entry. With keys "1" and "12", completeDownloads("12") keeps only the "12"
        // entry, because `in` compares whole ids. The `!!` fails the test if no reference map was
        // ever saved.
        return SPHelper.getInstance().downloadReferenceID!!.filterKeys { songIds.isEmpty() || it in songIds }.values.map { it.toLong() }.map { id ->
            val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(manager.getRequest(id))
            // Fetches the request's URL and writes it to the request's destination path, creating
            // missing parent folders first; an unreachable URL throws and fails the test.
            URL(request.uri.toString()).openStream().use { input -> File(request.destination.path!!).also { it.parentFile!!.mkdirs() }.outputStream().use { input.copyTo(it) } }
            // Marks the shadow request successful, so a later status lookup by this id reports a
            // finished download.
            request.status = DownloadManager.STATUS_SUCCESSFUL
            // Sends the same completion broadcast the system would, carrying the reference id as
            // the extra.
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            // The returned URLs follow the map's order and let callers check exactly which songs
            // were fetched.
            request.uri.toString()
        }
    }

    /** Plays the song of the day, downloads it from the full player and completes the download; returns its id. */
    private fun downloadSongOfTheDay(home: LandingPage): String {
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getStringValue("HOME_INFO").isNotEmpty() })
        // A condition that never holds turns this into a pause for the call's full 500 limit
        // before the tile is clicked.
        AppHost.runUntil(500) { false }
        home.view<View>(R.id.viewIncludeSOD).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        // The id is read from what is now playing; the `!!`s fail the test if nothing is loaded.
        val songId = MediaBrowserHelper.getInstance().currentMetaData!!.description.mediaId!!
        home.view<View>(R.id.viewConstraintBottomBar).performClick()
        // AppHost.next() yields the activity the bottom bar click started; the cast fails if it is
        // not the full player.
        val player = AppHost.next() as MediaPlayerActivity
        player.view<View>(R.id.viewImageDownload).performClick()
        // A substring test on the stored reference text, passing once the download has been
        // enqueued for this song.
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getStringValue("DOWNLOAD_REF_ID").contains(songId) })
        // The trailing comma pins the whole id: with songId 1, an entry `"id":12,` does not match.
        assertTrue(PlayerHost.get("download/{userId}").contains("\"id\":$songId,"))

        // Exactly one URL is fetched, and it is the playing song's media URI, so the player
        // enqueued that song and no other.
        assertEquals(listOf(MediaBrowserHelper.getInstance().currentMetaData!!.description.mediaUri.toString()), completeDownloads())
        assertTrue(AppHost.runUntil { DownloadProcess.getInstance().isSongDownloaded(songId) })
        // The finished file is kept in the app's files folder under a dot followed by the song id.
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, ".$songId").length() > 0)
        player.finish()
        return songId
    }

    @Test
    fun downloadASongAsAPaidUser() {
        downloadSongOfTheDay(PlayerHost.start("9000000021", paid = true))
    }

    @Test
    fun aFinishedFileIsMatchedToItsOwnSongOnly() {
        PlayerHost.start("9000000023", paid = true)
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getBaseUrl(1).isNotEmpty() })
        // Both songs are enqueued directly, each URI built from the base URL awaited above plus
        // song_<id>.wav. The ids are chosen so that "1" is a prefix of "12".
        for (id in listOf("1", "12")) DownloadProcess.getInstance().downloadSong(MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id).putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Song $id")
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, SPHelper.getInstance().getBaseUrl(1) + "song_$id.wav").build())
        // Only song 12 finishes, so a completed list holding "1" would mean the file was matched
        // by id prefix.
        completeDownloads("12")
        assertTrue(AppHost.runUntil { SPHelper.getInstance().completedDownloadList!!.isNotEmpty() })
        assertEquals(listOf("12"), SPHelper.getInstance().completedDownloadList!!.map { it.id })
    }

    @Test
    fun myDownloads() {
        val home = PlayerHost.start("9000000022", paid = true)
        val songId = downloadSongOfTheDay(home)
        // The server now lists song 1 for this user as well, so this device lacks one song the
        // account holds.
        PlayerHost.send("POST", "download", "{\"userId\":\"{userId}\",\"songIds\":[1]}") // downloaded on another device

        home.view<View>(R.id.viewIncludeDownloads).performClick()
        // Only the list's current child views are read, so rows scrolled off screen are not
        // counted; an absent list gives no rows.
        fun rows() = home.findViewById<RecyclerView>(R.id.viewRecyclerSongs)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } } ?: emptyList()
        assertTrue(AppHost.runUntil { rows().any { it.findViewById<View>(R.id.viewButtonRestoreOrOk)?.isShown == true } })
        // Restore: the wizard downloads the songs the server lists and this device lacks.
        rows().first { it.findViewById<View>(R.id.viewButtonRestoreOrOk)?.isShown == true }.findViewById<View>(R.id.viewButtonRestoreOrOk).performClick()
        // The request must be captured before AppHost.next() takes the restore screen, because it
        // is needed to deliver the result back to home.
        val restoreRequest = shadowOf(home).peekNextStartedActivityForResult().intent
        val restore = AppHost.next() as RestoreActivity
        assertTrue(AppHost.runUntil { restore.findViewById<View>(R.id.viewButtonYes)?.isShown == true })
        restore.view<View>(R.id.viewButtonYes).performClick()
        assertTrue(AppHost.runUntil { restore.findViewById<View>(R.id.viewButtonDownloadAll)?.isShown == true })
        restore.view<View>(R.id.viewButtonDownloadAll).performClick()
        assertTrue(AppHost.runUntil { SPHelper.getInstance().downloadReferenceID?.containsKey("1") == true })
        completeDownloads()
        assertTrue(AppHost.runUntil { DownloadProcess.getInstance().isSongDownloaded("1") })
        assertTrue(AppHost.runUntil { restore.findViewById<View>(R.id.viewButtonOk)?.isShown == true })
        restore.view<View>(R.id.viewButtonOk).performClick()
        assertTrue(AppHost.runUntil { restore.isFinishing })
        // The restore screen's result code and intent are handed to home against the captured
        // request, as the result is not delivered between the activities here.
        shadowOf(home).receiveResult(restoreRequest, shadowOf(restore).resultCode, shadowOf(restore).resultIntent)

        fun titles() = rows().mapNotNull { it.findViewById<TextView>(R.id.viewTextSongName)?.text?.toString() }
        // Two titles: the song of the day and the restored song 1.
        assertTrue(AppHost.runUntil { titles().size == 2 })
        // Both expected orders are computed once from the titles shown before sorting, so each is
        // independent of the order on screen. With titles [B, A], Z-A expects [B, A] and A-Z
        // expects [A, B].
        for ((option, order) in listOf(R.id.viewLinSongNameZA to titles().sortedDescending(), R.id.viewLinSongNameAZ to titles().sorted())) {
            // The filter button sits on a single row, so the first row that has one is used.
            rows().first { it.findViewById<View>(R.id.viewButtonFilter) != null }.findViewById<View>(R.id.viewButtonFilter).performClick()
            val request = shadowOf(home).peekNextStartedActivityForResult().intent
            val sort = AppHost.next()!!
            sort.view<View>(option).performClick()
            assertTrue(AppHost.runUntil { sort.isFinishing })
            shadowOf(home).receiveResult(request, shadowOf(sort).resultCode, shadowOf(sort).resultIntent)
            assertTrue(AppHost.runUntil { titles() == order })
        }

        // Remove one from its ⋮ sheet, on the replacement and locally.
        val removed = rows().first { it.findViewById<View>(R.id.viewTextSongName) != null }
        val removedTitle = removed.findViewById<TextView>(R.id.viewTextSongName).text.toString()
        // The more button opens the download bottom sheet on home, whose delete entry asks for
        // confirmation in a dialog.
        removed.findViewById<View>(R.id.viewImageViewMore).performClick()
        home.view<View>(R.id.viewIncludeBottomSheetDownload).findViewById<View>(R.id.viewBGDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewButtonPositive).performClick()
        assertTrue(AppHost.runUntil { titles().size == 1 && removedTitle !in titles() })
        // The removal reaches the server too, leaving one entry in its list.
        assertTrue(AppHost.runUntil { JsonParser.parseString(PlayerHost.get("download/{userId}")).asJsonArray.size() == 1 })

        val song = rows().first { it.findViewById<View>(R.id.viewTextSongName) != null }
        song.performClick()
        // Whichever song was left, it must play from its local dotted file rather than from a URL.
        assertTrue(AppHost.runUntil { PlayerHost.played.lastOrNull()?.matches(Regex("file:.*/\\.(1|$songId)")) == true })
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })

        home.view<View>(R.id.viewImageDelete).performClick()
        val delete = AppHost.next() as DeleteDownload
        // The delete screen lists the single song left.
        assertTrue(AppHost.runUntil { delete.view<RecyclerView>(R.id.viewRecyclerSongs).childCount == 1 })
        delete.view<View>(R.id.viewConstraintSelectAll).performClick()
        delete.view<View>(R.id.viewTextDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewButtonPositive).performClick()
        assertTrue(AppHost.runUntil { !DownloadProcess.getInstance().isSongDownloaded(songId) })
        assertTrue(AppHost.runUntil { PlayerHost.get("download/{userId}") == "[]" })
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, ".$songId").exists())
        // Whichever song was removed first, neither is downloaded any more.
        assertFalse(DownloadProcess.getInstance().isSongDownloaded("1"))
    }
}
