/*
 * Exercises both sign-in paths end to end under Robolectric: each test starts the server with
 * AppHost.start, launches Splash, and waits for it to start the register screen, then drives the
 * UI with clicks and typed text. mobileNumberLogin checks the country code, how Next is enabled, a
 * wrong OTP and then the OTP the server issued. socialLoginsAndPhoneHint tries Facebook and Google
 * with no account handed over, then the phone-number hint, then both providers with accounts.
 * After every action that waits on background work, AppHost.runUntil is polled, and AppHost.next
 * is cast to the page expected next. The handOver results are reset to null in a finally block, so
 * later tests start without them.
 */
package com.prisalor.maestrosmusic.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterActivity
import com.prisalor.maestrosmusic.ui.splash.Splash
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboIntentSender
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Test
    fun mobileNumberLogin() {
        val server = AppHost.start()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Splash::class.java).setup()
        // Splash chooses its own next screen; this waits until it has started something, which for
        // an unregistered user must be the register screen, or the cast below fails.
        assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
        val register = AppHost.next() as RegisterActivity
        register.findViewById<View>(R.id.viewMobileNumber).performClick()
        // The result is not asserted, because the findViewById calls below return null and the
        // test fails anyway if the form never appears.
        AppHost.runUntil(1000) { register.findViewById<View>(R.id.viewEditMobileNumber) != null }
        val number = register.findViewById<EditText>(R.id.viewEditMobileNumber)
        val next = register.findViewById<View>(R.id.viewButtonNext)
        assertEquals("+91", register.findViewById<TextView>(R.id.viewTextCountryCode).text.toString())
        assertFalse(next.isEnabled)
        // With five digits Next stays disabled; with ten digits it becomes enabled.
        number.setText("98765")
        assertFalse(next.isEnabled)
        number.setText("9876543210")
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(AppHost.runUntil { register.findViewById<View>(R.id.viewPin) != null })
        val pin = register.findViewById<EditText>(R.id.viewPin)
        // The server keeps the OTP it issued for each number, so the test reads it there; `!!`
        // fails the test if none was issued.
        val otp = server.lastOtp("9876543210")!!
        // Chooses a code that must differ from the real one: 1111 when the OTP is 0000, otherwise
        // 0000.
        pin.setText(if (otp == "0000") "1111" else "0000")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        // A rejected OTP also empties the pin field.
        assertEquals("", pin.text.toString())
        pin.setText(otp)
        // The correct code completes sign-in, which shows up as a registered user in SPHelper
        // holding the number entered.
        assertTrue(AppHost.runUntil { SPHelper.getInstance().isUserRegistered() })
        assertEquals("9876543210", SPHelper.getInstance().user!!.mobileNumber)
        assertTrue(AppHost.next() is LandingPage)
    }

    /** Register screen after Splash, for a user who is not registered. */
    private fun register(): RegisterActivity {
        // The returned server is not kept, because nothing in these flows reads its records.
        AppHost.start()
        Robolectric.buildActivity(Splash::class.java).setup()
        // This wait is not asserted; the cast on the next line fails if Splash starts nothing.
        AppHost.runUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return AppHost.next() as RegisterActivity
    }

    /** Taps Google sign-in; the picker hands back the intent it was started with, as Auth's stand-in expects. */
    private fun googleSignIn(register: RegisterActivity) {
        register.findViewById<View>(R.id.viewGooglePlus).performClick()
        // Google sign-in goes through startActivityForResult, and its request is taken so it can
        // be answered below.
        val request = shadowOf(register).nextStartedActivityForResult
        // Empties the application's started-activity queue, so later waits on
        // peekNextStartedActivity see only activities started after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // Delivers RESULT_OK with the request's own intent as data, through onActivityResult,
        // under the request's code.
        shadowOf(register).receiveResult(request.intent, Activity.RESULT_OK, request.intent)
    }

    @Test
    fun socialLoginsAndPhoneHint() {
        val app = RuntimeEnvironment.getApplication()
        val register = register()
        try {
            register.findViewById<View>(R.id.viewFacebook).performClick()
            // Facebook is tried with no account handed over; runUntil with a condition that is
            // always false just lets 500 ms of work run, after which the progress overlay must be
            // hidden.
            AppHost.runUntil(500) { false }
            assertEquals(View.GONE, register.findViewById<View>(R.id.viewLayProgressBar).visibility)
            googleSignIn(register)
            // With no Google account handed over, sign-in ends in the error toast (matched
            // exactly) and no one is registered.
            assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Error Receiving info from Google Plu" })
            assertFalse(SPHelper.getInstance().isUserRegistered())

            // Gives Auth an account and a phone number; the hint request below returns that
            // number.
            Auth.handOver("g-77", "Meera Iyer", "meera@mail.com", "+919812345678")
            register.findViewById<View>(R.id.viewMobileNumber).performClick()
            // The mobile option now asks for a hint through an IntentSender request, and this loop
            // waits for that request.
            AppHost.runUntil(1000) { shadowOf(register).lastIntentSenderRequest != null }
            val hint = shadowOf(register).lastIntentSenderRequest
            // The saved intent of the PendingIntent serves as the picker's result data.
            val picked = shadowOf((hint.intentSender as RoboIntentSender).pendingIntent).savedIntent
            shadowOf(register).callOnActivityResult(hint.requestCode, Activity.RESULT_OK, picked)
            // The handed-over +919812345678 appears in the field as 9812345678, without the
            // country prefix.
            assertEquals("9812345678", register.findViewById<EditText>(R.id.viewEditMobileNumber).text.toString())
            // Back leaves the mobile form before Google is tried again.
            register.onBackPressed()
            AppHost.runUntil(500) { false }

            googleSignIn(register)
            // This time Google succeeds and the app moves on to LandingPage.
            assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
            assertTrue(AppHost.next() is LandingPage)
            // Google sign-in is stored as login type "2", along with the handed-over id, the first
            // word of the name as first name, and the email.
            SPHelper.getInstance().user!!.let { assertEquals(listOf("2", "g-77", "Meera", "meera@mail.com"), listOf(it.loginType, it.socialMediaID, it.fName, it.email)) }

            // Clearing preferences unregisters the user, so Splash leads to the register screen
            // again.
            SPHelper.getInstance().clearSharedPreference()
            val again = register()
            // The Facebook account is handed over before the click; the saved user gets login type
            // "1" and the last word of the name as last name.
            LoginManager.handOver("fb-55", "Kiran Das", "kiran@mail.com")
            again.findViewById<View>(R.id.viewFacebook).performClick()
            assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
            assertTrue(AppHost.next() is LandingPage)
            SPHelper.getInstance().user!!.let { assertEquals(listOf("1", "fb-55", "Das", "kiran@mail.com"), listOf(it.loginType, it.socialMediaID, it.lName, it.email)) }
        } finally {
            Auth.handOver(null, null, null, null)
            LoginManager.handOver(null, null, null)
        }
    }
}
