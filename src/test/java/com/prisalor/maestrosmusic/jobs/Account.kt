package com.prisalor.maestrosmusic.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf

/** Test helpers of the account jobs: a user logged in through the server as the app stores it, and finding views by text. */
object Account {

    /** Logs [mobile] in through the app's UserRepository against the backend replacement and stores the user as the OTP screen does. */
    fun signIn(mobile: String): User = AppHost.signIn(mobile)

    /** Signs [mobile] in, then starts the app from Splash and returns the LandingPage it routes to. */
    fun landing(mobile: String): LandingPage {
        signIn(mobile)
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Splash::class.java).setup()
        AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null }
        return AppHost.next() as LandingPage
    }

    /** Taps a view by its text under [root] once it is shown (the click goes to it or the row holding it), failing if it never is. */
    fun tap(root: View, text: String) {
        AppHost.runUntil(5000) { viewWithText(root, text) != null }
        var view: View = viewWithText(root, text)!!
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        AppHost.runUntil(300) { false }
    }

    /** The shown view whose text is [text], under [root]. */
    fun viewWithText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text && root.isShown -> root as TextView
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }
}
