package com.prisalor.maestrosmusic.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.MutableLiveData
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.ui.splash.Splash
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.sound.sampled.AudioSystem

/** The host's part for the playback jobs: a signed-in user, media the (shadow) MediaPlayer can prepare, the server's view. */
object PlayerHost {

    /** Every data source the app's MediaPlayer was given, in order. */
    val played = mutableListOf<String>()

    /**
     * Signs in through the server with the app's UserRepository and stores the user as RegisterActivity does, lets
     * MediaPlayer prepare what the app plays (fetched as a device would: from the replacement, or the local file, its
     * length read from the WAV header), then starts the app from Splash and returns the landing page.
     */
    fun start(mobile: String, launch: Intent? = null, paid: Boolean = false): LandingPage {
        val user = AppHost.signIn(mobile)
        if (paid) { // made paid by test code alone: the replacement grants no subscription
            val account = ReflectionHelpers.getField<Map<Int, Any>>(AppHost.server, "users")[user.userID]!!
            ReflectionHelpers.setField(account, "rdays", 30)
            ReflectionHelpers.setField(account, "isVipCode", true)
            user.rdays = 30
            user.isVipCode = true
            SPHelper.getInstance().saveValue("USER_INFO", user)
        }
        played.clear()
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val uri = ReflectionHelpers.getField<String>(source, "dataSource").also { played += it }
            val bytes = if (uri.startsWith("http")) (URL(uri).openConnection() as HttpURLConnection).run {
                check(responseCode == 200) { "$uri: $responseCode" }
                inputStream.use { it.readBytes() }
            } else File(uri.removePrefix("file://")).readBytes()
            val audio = AudioSystem.getAudioInputStream(bytes.inputStream())
            ShadowMediaPlayer.MediaInfo((audio.frameLength * 1000 / audio.format.frameRate).toInt(), 0)
        }
        Robolectric.buildActivity(Splash::class.java, launch).setup()
        AppHost.runUntil { pending() }
        return AppHost.next() as LandingPage
    }

    fun pending() = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null

    /** GET on the replacement as the signed-in user. */
    fun get(path: String): String = send("GET", path, null)

    /** A request to the replacement as the signed-in user, "{userId}" replaced in path and JSON body. */
    fun send(method: String, path: String, json: String?): String {
        val user = SPHelper.getInstance().user!!
        val c = URL(AppHost.server.baseUrl() + "api/v1/" + path.replace("{userId}", user.userID.toString())).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + user.jwt)
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.replace("{userId}", user.userID.toString()).toByteArray()) }
        }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The message of the dialog shown last (BaseActivity.showDialog). */
    fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(com.prisalor.maestrosmusic.R.id.viewTextDesc)?.text?.toString()

    fun <T : View> Activity.view(id: Int): T = findViewById(id)
}
