/*
 * End-to-end Robolectric checks of the settings tab, the profile screen and logout, each starting
 * from Splash with a user freshly logged in on the backend replacement. settingsTab reaches
 * LandingPage and switches the bottom navigation to settings. Later steps tap views by their shown
 * text through Account and read the intents the app started, in order. Each test signs in a
 * different mobile number. staleTokenIsRefreshed instead calls UserRepository directly to exercise
 * token renewal.
 */
package com.prisalor.maestrosmusic.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification.NotificationActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileActivity
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings tab, profile (view and edit) and logout, from the app's start for a user logged in on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun settingsTab(mobile: String): LandingPage {
        AppHost.start()
        val landing = Account.landing(mobile)
        // Setting selectedItemId runs the navigation listener just as a tap on the item would.
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        // The Profile row appearing shows the settings page has been drawn; callers tap it next.
        AppHost.runUntil(5000) { Account.viewWithText(landing.window.decorView, "Profile") != null }
        return landing
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next activity
     * started since the last call; the !! fails the test if none was started.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity!!

    @Test
    fun settingsTabOpensItsPages() {
        val landing = settingsTab("9000000003")
        val root = landing.window.decorView
        // The greeting combines the +91 country code with the signed-in number.
        assertNotNull(Account.viewWithText(root, "Hello +91 9000000003"))
        // A newly created user shows the trial_exp text.
        assertNotNull(Account.viewWithText(root, landing.getString(R.string.trial_exp)))
        Account.tap(root, "Profile")
        assertEquals(ProfileActivity::class.java.name, started().component!!.className)
        Account.tap(root, "Notifications")
        assertEquals(NotificationActivity::class.java.name, started().component!!.className)
        Account.tap(root, landing.getString(R.string.app_iss))
        // Both feedback rows open FeedbackActivity; only the extra tells them apart: absent for
        // reporting an issue, true for giving feedback.
        started().let { assertEquals(FeedbackActivity::class.java.name, it.component!!.className); assertFalse(it.hasExtra("IS_FEEDBACK_FLOW")) }
        Account.tap(root, landing.getString(R.string.giv_feedback))
        started().let { assertEquals(FeedbackActivity::class.java.name, it.component!!.className); assertTrue(it.getBooleanExtra("IS_FEEDBACK_FLOW", false)) }
        Account.tap(root, "Terms of use")
        // The legal links start an intent carrying the document's address as its data rather than
        // naming an activity.
        assertEquals("http://static.media-app.example/staticcontent/TermsofUse.pdf", started().dataString)
        Account.tap(root, "Privacy policy")
        assertEquals("http://media-app.example/PrivacyPolicy.pdf", started().dataString)
        // The upgrade button is clicked by id rather than found by its text.
        landing.findViewById<View>(R.id.viewButtonUpgradePremium).performClick()
        assertEquals(PaymentActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun profileShowsPlanAndEditsDetails() {
        val landing = settingsTab("9000000004")
        Account.tap(landing.window.decorView, "Profile")
        val profile = AppHost.next() as ProfileActivity
        val root = profile.window.decorView
        AppHost.runUntil { Account.viewWithText(root, "Hello +91 9000000004") != null }
        assertEquals(profile.getString(R.string.trial_exp), profile.findViewById<TextView>(R.id.viewTextExpiryDate).text.toString())
        Account.tap(root, "Profile details")
        AppHost.runUntil { profile.findViewById<View>(R.id.viewEditName) != null }
        profile.findViewById<EditText>(R.id.viewEditName).setText("Asha Rao")
        profile.findViewById<EditText>(R.id.viewEditEmail).setText("asha@mail")
        profile.findViewById<View>(R.id.viewButtonSaveChanges).performClick()
        // The first email has no domain suffix, so saving stops at a toast before anything is
        // stored.
        assertEquals("Invalid Email Address", ShadowToast.getTextOfLatestToast())
        profile.findViewById<EditText>(R.id.viewEditEmail).setText("asha@mail.com")
        // Passing false selects without animation, so the position is set at once.
        profile.findViewById<Spinner>(R.id.viewSpinner).setSelection(2, false)
        profile.findViewById<View>(R.id.viewTextDOB).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months start at zero: (2001, 2, 5) is 5 March 2001, which is stored below as
        // "2001-03-5" and shown as "05-03-2001".
        picker.updateDate(2001, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the date listener run before saving.
        AppHost.runUntil(500) { false }
        profile.findViewById<View>(R.id.viewButtonSaveChanges).performClick()
        // Saving is asynchronous; the stored user's name changing shows the local copy was
        // updated.
        assertTrue(AppHost.runUntil { SPHelper.getInstance().user!!.name == "Asha Rao" })
        val stored = MutableLiveData<User>()
        // Re-reading from the server shows the change reached it too; gender comes back as the
        // spinner position chosen.
        UserRepository.getInstance(app).getUser(stored, MutableLiveData<GenericResponse>())
        assertTrue(AppHost.runUntil { stored.value != null })
        stored.value!!.let { assertEquals(listOf("Asha Rao", "asha@mail.com", "2001-03-5", 2), listOf(it.name, it.email, it.dob, it.gender)) }
        // Reopening the details form shows it is filled from the stored user.
        Account.tap(root, "Profile details")
        AppHost.runUntil { profile.findViewById<View>(R.id.viewEditName) != null }
        assertEquals("Asha Rao", profile.findViewById<EditText>(R.id.viewEditName).text.toString())
        assertEquals("05-03-2001", profile.findViewById<TextView>(R.id.viewTextDOB).text.toString())
        assertEquals(2, profile.findViewById<Spinner>(R.id.viewSpinner).selectedItemPosition)
    }

    @Test
    fun logoutClearsUserAndReturnsToRegistration() {
        val landing = settingsTab("9000000005")
        Account.tap(landing.window.decorView, "Profile")
        val profile = AppHost.next() as ProfileActivity
        // Seeds the media queue so the step that empties it can be checked at the end.
        val queued = MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "1").build()
        MediaBrowserModel.getInstance().resetMediaItems(listOf(queued))
        Account.tap(profile.window.decorView, "Log out")
        // The confirmation uses the custom_dialog layout, so its positive action is the
        // viewButtonPositive view.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.viewButtonPositive).performClick()
        assertTrue(profile.isFinishing)
        // Robolectric does not deliver activity results, so the profile's result is handed to
        // LandingPage, which then starts registration and finishes.
        AppHost.returnResult(profile, landing)
        assertEquals(RegisterActivity::class.java.name, started().component!!.className)
        assertTrue(landing.isFinishing)
        // Logout cleared the stored user, the registration flag and the media queue.
        assertNull(SPHelper.getInstance().user)
        assertFalse(SPHelper.getInstance().isUserRegistered())
        assertTrue(MediaBrowserModel.getInstance().mediaItems.isEmpty())
    }

    /** A stale token gets a 401; the app's authenticator fetches a new one from the server, stores it and the call succeeds. */
    @Test
    fun staleTokenIsRefreshed() {
        AppHost.start()
        // Only the locally stored token is made stale; the server still holds the user that signIn
        // created.
        val user = Account.signIn("9000000010").apply { jwt = "stale" }
        SPHelper.getInstance().saveValue("USER_INFO", user)
        val fetched = MutableLiveData<User>()
        // The request goes out with the stale token taken from SPHelper.
        UserRepository.getInstance(app).getUser(fetched, MutableLiveData<GenericResponse>())
        assertTrue(AppHost.runUntil { fetched.value != null })
        assertEquals("9000000010", fetched.value!!.mobileNumber)
        // The stored token changed, so the renewal wrote its new token back to SPHelper.
        assertNotEquals("stale", SPHelper.getInstance().user!!.jwt)
    }
}
