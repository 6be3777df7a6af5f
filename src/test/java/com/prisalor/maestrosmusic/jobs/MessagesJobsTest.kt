/*
 * Sends feedback, an app issue and a subscription cancellation from FeedbackActivity and checks
 * what the server recorded, then lists, opens and clears the notification history. fromSettings
 * signs a number in through Account.landing, switches the bottom navigation to Settings, taps an
 * entry found by its text and returns the page that entry started. send waits for the message box,
 * fills it in and presses the given button. The first test filters the server's inbox to its own
 * user and compares the three records, in the order they were sent.
 */
package com.prisalor.maestrosmusic.jobs

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification.NotificationActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** Feedback, app issue and cancel-subscription messages, and the notification history, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest {

    /**
     * This is a getter, so every use asks Robolectric for the application of the test that is
     * currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the Settings tab and taps [entry], returning the page it starts. */
    private fun fromSettings(mobile: String, entry: String): android.app.Activity {
        AppHost.start()
        // Each test signs in with its own number, so their server records do not mix.
        val landing: LandingPage = Account.landing(mobile)
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        // Entries are matched by their visible text, so a changed label breaks this lookup.
        Account.tap(landing.window.decorView, entry)
        return AppHost.next()!!
    }

    private fun send(page: FeedbackActivity, text: String, button: Int) {
        // The wait covers a message box that is not yet laid out when send is called.
        AppHost.runUntil { page.findViewById<View>(R.id.viewEditTextMessage) != null }
        page.findViewById<EditText>(R.id.viewEditTextMessage).setText(text)
        page.findViewById<View>(button).performClick()
    }

    @Test
    fun feedbackIssueAndCancellationReachTheServer() {
        val server = AppHost.start()
        val feedback = fromSettings("9000000006", app.getString(R.string.giv_feedback)) as FeedbackActivity
        send(feedback, "Lovely ragas", R.id.viewButtonSendFB)
        // After feedback is sent, the section with the extra options becomes visible, and the
        // email field is inside it.
        assertEquals(View.VISIBLE, feedback.findViewById<View>(R.id.viewConstraintViewMoreOption).visibility)
        feedback.findViewById<EditText>(R.id.viewEditEmail).setText("ravi@mail.com")
        feedback.findViewById<View>(R.id.viewButtonSubmit).performClick()
        // Submit finishes the page; the toast and the saved email show that the address was stored
        // on the user.
        assertTrue(AppHost.runUntil { feedback.isFinishing })
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals("ravi@mail.com", SPHelper.getInstance().user!!.email)

        // A second FeedbackActivity is built directly, without the cancel extra, for the issue
        // form; the Payment choice becomes the issue's type.
        val issue = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        Account.tap(issue.window.decorView, "Payment")
        send(issue, "Card declined", R.id.viewButtonSendIssue)
        assertTrue(AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        // The positive button of the confirmation dialog finishes the issue page.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.viewButtonPositive).performClick()
        assertTrue(issue.isFinishing)

        // The IS_CANCEL_SUB_FLOW extra makes the same activity show the cancellation form.
        val cancel = Robolectric.buildActivity(FeedbackActivity::class.java,
            Intent(app, FeedbackActivity::class.java).putExtra("IS_CANCEL_SUB_FLOW", true)).setup().get()
        send(cancel, "Too costly", R.id.viewButtonCancelSub)
        // This user has no subscription and the dialog says so, yet the message still appears in
        // the inbox below.
        assertTrue(AppHost.runUntil { Account.viewWithText(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView, "No active subscription") != null })

        // Filtering by user id drops records from other users; the remaining order must match the
        // order of sending.
        val kept = server.inbox().filter { it["userId"] == SPHelper.getInstance().user!!.userID }
        assertEquals(listOf("feedback", "appissue", "cancel-subscription"), kept.map { it["kind"] })
        assertEquals(listOf("Lovely ragas", "Card declined", "Too costly"), kept.map { it["msg"] })
        // The feedback record carries the email that was entered, and the issue record carries the
        // chosen type.
        assertEquals(listOf("ravi@mail.com", "Payment"), listOf(kept[0]["email"], kept[1]["type"]))
    }

    @Test
    fun notificationHistoryListsOpensAndClears() {
        val page = fromSettings("9000000007", "Notifications") as NotificationActivity
        val root = page.window.decorView
        val list = page.findViewById<RecyclerView>(R.id.viewRecyclerNotification)
        // The list must show three notifications from the server for this user before any is
        // tapped.
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 3 })
        Account.tap(root, "New programs are on this week")
        // A tapped notification starts the page for its kind: the programs notification opens
        // ProgramPage and the premium one opens PaymentActivity.
        assertEquals(ProgramPage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        Account.tap(root, "Go premium for unlimited listening")
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Clear all empties the list; a page built afresh also shows the empty text, so the
        // clearing outlasts the page.
        Account.tap(root, "Clear all")
        assertTrue(AppHost.runUntil { Account.viewWithText(root, "No notifications yet") != null })
        val reopened = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        assertTrue(AppHost.runUntil { Account.viewWithText(reopened.window.decorView, "No notifications yet") != null })
    }
}
