package com.prisalor.maestrosmusic.jobs

import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.host.MediaSessions
import com.prisalor.maestrosmusic.jobs.PlayerHost.view
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.mediaplayer.MediaPlayerActivity
import com.prisalor.maestrosmusic.redesign.util.Helper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The subscription gates on playback and downloads for an unpaid user (sdk-and-jobs.md B.1). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaSessions.Session::class, MediaSessions.Controller::class])
class LimitJobsTest {

    private fun state() = MediaBrowserHelper.getInstance().mediaController?.playbackState?.state

    @Test
    fun dailyFreeListeningStopsGatedPlaybackAndResetsOnANewDay() {
        val home = PlayerHost.start("9000000016")
        // The quota's clock is a java.util.Timer adding 10 s per tick on the wall clock, which the test can't move:
        // 290 s were listened to earlier today, as the app stores them, so the first tick of this play reaches 300.
        SPHelper.getInstance().saveValue("GET_TODAY_DATE", Helper.getInstance().todayDate)
        SPHelper.getInstance().saveValue("DURATION", 290)
        val programmes = home.view<RecyclerView>(R.id.viewRecyclerProgram)
        assertTrue(AppHost.runUntil { programmes.childCount > 0 })
        programmes.getChildAt(0).performClick()

        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_STOPPED })
        assertTrue(SPHelper.getInstance().getBooleanValue("IS_TIME_OUT"))
        assertTrue(AppHost.runUntil { PlayerHost.dialogText() == home.getString(R.string.feature_rest_message) })
        assertEquals(View.GONE, home.view<View>(R.id.viewConstraintBottomBar).visibility)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        programmes.getChildAt(0).performClick() // refused while timed out
        assertTrue(AppHost.runUntil { PlayerHost.dialogText() == home.getString(R.string.feature_rest_message) })

        // The next day (the stored date is a day old): a track change (the notification's next button) resets the quota.
        SPHelper.getInstance().saveValue("GET_TODAY_DATE", SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis() - 86_400_000)))
        MediaBrowserHelper.getInstance().transportControls!!.skipToNext()
        assertTrue(AppHost.runUntil { !SPHelper.getInstance().getBooleanValue("IS_TIME_OUT") && SPHelper.getInstance().getIntValue("DURATION") == 0 })
        assertEquals(Helper.getInstance().todayDate, SPHelper.getInstance().getStringValue("GET_TODAY_DATE"))
    }

    @Test
    fun downloadIsRefusedWithTheSubscribeDialogForAnUnpaidUser() {
        val home = PlayerHost.start("9000000017")
        assertTrue(AppHost.runUntil { SPHelper.getInstance().getStringValue("HOME_INFO").isNotEmpty() })
        AppHost.runUntil(500) { false }
        home.view<View>(R.id.viewIncludeSOD).performClick()
        assertTrue(AppHost.runUntil { state() == PlaybackStateCompat.STATE_PLAYING })
        home.view<View>(R.id.viewConstraintBottomBar).performClick()
        val player = AppHost.next() as MediaPlayerActivity
        player.view<View>(R.id.viewImageDownload).performClick()
        assertTrue(AppHost.runUntil { PlayerHost.dialogText() == player.getString(R.string.download_rest_message) })
        assertTrue(SPHelper.getInstance().getStringValue("DOWNLOAD_SONG_INFO").isEmpty())
    }
}
