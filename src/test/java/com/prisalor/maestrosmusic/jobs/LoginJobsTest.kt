package com.prisalor.maestrosmusic.jobs

import android.view.View
import android.widget.EditText
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterActivity
import com.prisalor.maestrosmusic.ui.splash.Splash
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Test
    fun mobileNumberLogin() {
        val server = AppHost.start()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(Splash::class.java).setup()
        assertTrue(AppHost.runUntil { shadowOf(app).peekNextStartedActivity() != null })
        val register = AppHost.next() as RegisterActivity
        register.findViewById<View>(R.id.viewMobileNumber).performClick()
        AppHost.runUntil(1000) { register.findViewById<View>(R.id.viewEditMobileNumber) != null }
        val number = register.findViewById<EditText>(R.id.viewEditMobileNumber)
        val next = register.findViewById<View>(R.id.viewButtonNext)
        number.setText("98765")
        assertFalse(next.isEnabled)
        number.setText("9876543210")
        assertTrue(next.isEnabled)
        next.performClick()
        assertTrue(AppHost.runUntil { register.findViewById<View>(R.id.viewPin) != null })
        val pin = register.findViewById<EditText>(R.id.viewPin)
        val otp = server.lastOtp("9876543210")!!
        pin.setText(if (otp == "0000") "1111" else "0000")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        assertEquals("", pin.text.toString())
        pin.setText(otp)
        assertTrue(AppHost.runUntil { SPHelper.getInstance().isUserRegistered() })
        assertEquals("9876543210", SPHelper.getInstance().user!!.mobileNumber)
        assertTrue(AppHost.next() is LandingPage)
    }
}
