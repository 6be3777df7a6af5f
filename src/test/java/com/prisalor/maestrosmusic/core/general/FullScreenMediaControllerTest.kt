/*
 * Tests FullScreenMediaController inside a Robolectric activity, PlayerScreen, which implements
 * the controller's listener and records every callback. The attached helper gives the controller a
 * VideoView as both player and anchor, because MediaController's show works only once an anchor is
 * set. The tests then drive show, hide and the full-screen button, and compare the recorded lists.
 */
package com.prisalor.maestrosmusic.core.general

import android.app.Activity
import android.view.View
import android.widget.VideoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class PlayerScreen : Activity(), FullScreenMediaController.fullScreenOnClickListener {
    /**
     * One entry per full-screen button click, holding the isFullScreen flag that was passed.
     */
    val fullScreenClicks = ArrayList<Boolean>()
    /**
     * Each pair is (isHide, isShow), in call order.
     */
    val hideShow = ArrayList<Pair<Boolean, Boolean>>()
    override fun onFullScreenClick(view: View, isFullScreen: Boolean) { fullScreenClicks.add(isFullScreen) }
    override fun onFullScreenHideShow(isHide: Boolean, isShow: Boolean) { hideShow.add(isHide to isShow) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullScreenMediaControllerTest {

    private fun attached(screen: PlayerScreen, controller: FullScreenMediaController): FullScreenMediaController {
        val videoView = VideoView(screen)
        screen.setContentView(videoView)
        controller.setMediaPlayer(videoView)
        // Setting the anchor also adds the full-screen button as the controller's last child.
        controller.setAnchorView(videoView)
        return controller
    }

    /** Only the (context, useFastForward) constructor tells the context of hide and show. */
    @Test
    fun hideAndShowReachTheContextOnlyThroughTheTwoArgumentConstructor() {
        val screen = Robolectric.buildActivity(PlayerScreen::class.java).setup().get()
        // Built with the two-argument constructor. show then hide should report (false, true) and
        // then (true, false).
        val reporting = attached(screen, FullScreenMediaController(screen, true))
        reporting.show()
        reporting.hide()
        assertEquals(listOf(false to true, true to false), screen.hideShow)

        val other = Robolectric.buildActivity(PlayerScreen::class.java).setup().get()
        val silent = attached(other, FullScreenMediaController(other))
        silent.show()
        silent.hide()
        // The last child is the full-screen button added by setAnchorView.
        silent.getChildAt(silent.childCount - 1).performClick()
        // With the one-argument constructor no hide or show callbacks arrive, yet the button still
        // reports its click.
        assertEquals(emptyList<Pair<Boolean, Boolean>>(), other.hideShow)
        assertEquals(listOf(false), other.fullScreenClicks)
    }

    @Test
    fun readmeExample() {
        val screen = Robolectric.buildActivity(PlayerScreen::class.java).setup().get()
        val videoView = VideoView(screen)
        screen.setContentView(videoView)
        val controller = FullScreenMediaController(screen, true)
        controller.setMediaPlayer(videoView)
        controller.setAnchorView(videoView) // adds the full-screen button
        val fullScreenButton = controller.getChildAt(controller.childCount - 1)
        fullScreenButton.performClick()
        fullScreenButton.performClick()
        fullScreenButton.performClick()
        // The reported flag alternates from click to click, starting at false.
        assertEquals(listOf(false, true, false), screen.fullScreenClicks)
    }
}
