/*
 * Follows one user through the exclusive-video screens and checks the backend's counters after
 * each action. The category page must list every category with the first title fully on screen.
 * Opening the first video must count a view, like and dislike must move the counts and the user's
 * stored action, and the end of the video must move on to the next one and count its view. Share
 * must send the current video's link. Expected names, ids and sizes come from the JSON that
 * PlayerHost.get returns, not from fixed values.
 */
package com.prisalor.maestrosmusic.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.jobs.PlayerHost.view
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.ExclusiveVideoCategoryPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.exclusivevideo.playerview.ExclusiveVideoPlayerPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {

    /**
     * Finds one video's counters by id in the count list; first throws if the id is missing.
     */
    private fun counts(id: Int) = JsonParser.parseString(PlayerHost.get("exclusive-video/action/count")).asJsonArray
        .map { it.asJsonObject }.first { it.get("id").asInt == id }

    @Test
    fun exclusiveVideos() {
        val home = PlayerHost.start("9000000018")
        val categories = JsonParser.parseString(PlayerHost.get("exclusive-video")).asJsonArray.map { it.asJsonObject }
        val videos = categories[0].getAsJsonArray("exclusiveVideo").map { it.asJsonObject }
        val seeAll = home.view<View>(R.id.viewExclVideoHeader).findViewById<View>(R.id.viewTextSeeAll)
        assertTrue(AppHost.runUntil { seeAll.isShown })
        seeAll.performClick()
        val page = AppHost.next() as ExclusiveVideoCategoryPage
        val rows = page.view<RecyclerView>(R.id.viewRecyclerExclVideoCategory)
        // childCount counts laid-out rows, so this expects every category row to be laid out at
        // once.
        assertTrue(AppHost.runUntil { rows.childCount == categories.size })
        val firstRow = rows.findViewHolderForAdapterPosition(0)!!.itemView
        val firstTitle = firstRow.findViewById<TextView>(R.id.viewTextSectionTitle)
        assertEquals(categories[0].get("name").asString, firstTitle.text.toString())
        // The page opens at its top with the first title whole, whether or not the row shows "See all".
        assertTrue(firstRow.top + firstTitle.top >= 0)
        val firstVideos = firstRow.findViewById<RecyclerView>(R.id.viewRecyclerHorizontal)
        assertTrue(AppHost.runUntil { firstVideos.childCount == videos.size })
        firstVideos.getChildAt(0).performClick()

        val player = AppHost.next() as ExclusiveVideoPlayerPage
        val title = player.view<TextView>(R.id.viewTextTitle)
        assertTrue(AppHost.runUntil { title.text.toString() == videos[0].get("name").asString })
        val first = videos[0].get("id").asInt
        // Opening the player counts exactly one view for that video.
        assertTrue(AppHost.runUntil { counts(first).get("viewCount").asInt == 1 })
        player.view<View>(R.id.viewTextLike).performClick()
        assertTrue(AppHost.runUntil { counts(first).get("likeCount").asInt == 1 })
        assertTrue(AppHost.runUntil { player.view<TextView>(R.id.viewTextLike).text.toString() == "1" })
        player.view<View>(R.id.viewTextDisLike).performClick()
        // The dislike replaces the like: the backend adds 1 for the new action and takes 1 off for
        // the old one, so likes go from 1 to 0 and dislikes from 0 to 1.
        assertTrue(AppHost.runUntil { counts(first).get("dislikeCount").asInt == 1 && counts(first).get("likeCount").asInt == 0 })
        // The user's stored action for the video is now "2", the dislike.
        assertTrue(PlayerHost.get("exclusive-video/action/{userId}").contains("\"userAction\":\"2\""))

        player.onVideoEnded() // the YouTube player's report at the end of the video
        // The end of a video moves the player to the next one in the category, which then gets its
        // own view.
        assertTrue(AppHost.runUntil { title.text.toString() == videos[1].get("name").asString })
        assertTrue(AppHost.runUntil { counts(videos[1].get("id").asInt).get("viewCount").asInt == 1 })

        player.view<View>(R.id.viewTextShare).performClick()
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The share may arrive wrapped in a chooser, so the inner intent is unwrapped before it is
        // checked.
        val sent = if (share.action == Intent.ACTION_CHOOSER) share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else share
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text holds the link of the video now playing, the second one.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(videos[1].get("videourl").asString))
    }
}
