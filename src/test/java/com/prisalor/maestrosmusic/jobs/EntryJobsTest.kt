/*
 * Checks how the app is entered: Splash routing a signed-in user with push extras on to the
 * landing page and then the payment screen, Splash waiting while it is stopped, and the messaging
 * service turning a push payload into a notification whose tap intent opens Splash. Each test
 * starts AppHost first and waits on started activities through AppHost.runUntil.
 */
package com.prisalor.maestrosmusic.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.firebasecloudmessage.MyFirebaseMessagingService
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.ui.splash.Splash
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Splash routing of a registered user with push extras, and a push message turned into a notification that opens Splash. */
@RunWith(RobolectricTestRunner::class)
class EntryJobsTest {

    @Test
    fun registeredUserIsRoutedWithPushExtras() {
        AppHost.start()
        Account.signIn("9000000001")
        val app = RuntimeEnvironment.getApplication()
        // Type 102 with attribute "7" marks this launch as a push tap; the test expects these
        // extras to be carried forward unchanged.
        val launch = Intent(app, Splash::class.java).putExtra("IS_PUSH_NOTIFICATION_FLOW", true)
            .putExtra("NOTIFICATION_TYPE", 102).putExtra("NOTIFICATION_ATTR_ID", "7")
        // setup() takes Splash through create, start and resume, which starts its routing.
        Robolectric.buildActivity(Splash::class.java, launch).setup()
        assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
        val landing = AppHost.next() as LandingPage
        assertEquals(102, landing.intent.getIntExtra("NOTIFICATION_TYPE", 0))
        assertEquals("7", landing.intent.getStringExtra("NOTIFICATION_ATTR_ID"))
        // Within 3000 the landing page goes on to open the payment screen for this notification
        // type.
        assertTrue(AppHost.runUntil(3000) {
            shadowOf(app).peekNextStartedActivity()?.component?.className == PaymentActivity::class.java.name
        })
    }

    @Test
    fun pushMessagePostsNotificationOpeningSplash() {
        AppHost.start()
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("from", "sender"); putString("id", "42"); putString("title", "New programme")
            putString("message", "Listen now"); putString("type", "100"); putString("attrmid", "3")
        }
        // RemoteMessage is built straight from the bundle, so each key above reaches
        // onMessageReceived as a data field.
        service.onMessageReceived(RemoteMessage(data))
        // The payload's "id" of 42 is the notification id it is posted under.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(42)
        // "android.title" is the notification's title extra.
        assertEquals("New programme", posted.extras.getString("android.title"))
        // The shadow gives back the intent wrapped in the notification's content PendingIntent.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Splash::class.java.name, tap.component!!.className)
        // The text type "100" arrives as an int extra.
        assertEquals(100, tap.getIntExtra("NOTIFICATION_TYPE", 0))
        assertEquals("3", tap.getStringExtra("NOTIFICATION_ATTR_ID"))
        assertTrue(tap.getBooleanExtra("IS_PUSH_NOTIFICATION_FLOW", false))

        // A later message without type and id opens no earlier content.
        data.remove("type"); data.remove("attrmid"); data.putString("id", "43")
        service.onMessageReceived(RemoteMessage(data))
        val plain = shadowOf(shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(43).contentIntent).savedIntent
        // The default passed is 0, so reading -1 shows the extra is explicitly set to -1 when the
        // type is absent.
        assertEquals(-1, plain.getIntExtra("NOTIFICATION_TYPE", 0))
        assertFalse(plain.hasExtra("NOTIFICATION_ATTR_ID"))
    }

    @Test
    fun splashLeftBeforeItsDelayOpensNothingUntilItIsBack() {
        AppHost.start()
        Account.signIn("9000000002")
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(Splash::class.java).setup()
        // The splash is paused and stopped right after setup, before its delay has run out.
        splash.pause().stop()
        // Nothing may start during the 1500 wait while the splash is stopped.
        assertFalse(AppHost.runUntil(1500) { shadowOf(app).peekNextStartedActivity() != null })
        splash.start().resume()
        // Once the splash is started and resumed again, it routes to the landing page.
        assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LandingPage::class.java.name })
    }
}
