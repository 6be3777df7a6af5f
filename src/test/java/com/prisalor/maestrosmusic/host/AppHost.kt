package com.prisalor.maestrosmusic.host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.media.MediaBrowserServiceCompat
import backend.BackendServer
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.service.MediaService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The host's part that Robolectric leaves to its caller: the backend replacement on this machine (the app's setting
 * points at it), time passing for the main looper while network threads work, and starting the activity the app asks for.
 */
object AppHost {

    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("maestros.server", it.baseUrl()) }
    }

    /**
     * Call first in each test, before the main looper runs: the backend replacement, and the binder of the app's media
     * service, which Android hands to the app's MediaBrowser when it binds (Robolectric only hands what it is given).
     */
    fun start(): BackendServer {
        val app = RuntimeEnvironment.getApplication()
        // Created without running the looper (ServiceController.create would), so the binder is in place first.
        val controller = Robolectric.buildService(MediaService::class.java)
        ReflectionHelpers.callInstanceMethod<Any>(controller, "attach")
        val service = controller.get().apply { onCreate() }
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaService::class.java), binder)
        return server
    }

    /** Runs the main looper, with its clock following real time, until [done] holds or [timeoutMs] has passed. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Starts the activity the app last asked for, as Android would, or returns null if it asked for none. */
    fun next(): Activity? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Hands the result [child] set when it finished to the activity that started it for a result, as Android would. */
    fun returnResult(child: Activity, parent: Activity) {
        val result = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
    }

    /** Logs [mobile] in through the app's UserRepository against the backend replacement and stores the user as the OTP screen does. */
    fun signIn(mobile: String): User {
        val server = start()
        val repo = UserRepository.getInstance(RuntimeEnvironment.getApplication())
        val sent = MutableLiveData<GenericResponse>()
        val error = MutableLiveData<GenericResponse>()
        val user = MutableLiveData<User>()
        repo.sendLoginOtp(sent, error, mobile, "IN")
        runUntil { sent.value != null }
        repo.verifyOtp(user, error, mobile, "IN", "", server.lastOtp(mobile)!!, "+91")
        runUntil { user.value != null }
        SPHelper.getInstance().saveValue("IS_USER_REG", true)
        SPHelper.getInstance().saveValue("USER_INFO", user.value!!)
        return user.value!!
    }
}
