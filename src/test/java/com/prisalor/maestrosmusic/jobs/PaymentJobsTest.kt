package com.prisalor.maestrosmusic.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Subscribe and pay from the Settings tab: plans, a refused coupon, the checkout stand-in answering unpaid, the report. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    @Test
    fun unpaidCheckoutIsReportedAndGrantsNothing() {
        val server = AppHost.start()
        val landing = Account.landing("9000000008")
        assertTrue(AppHost.runUntil { SPHelper.getInstance().razorPayID.isNotEmpty() })
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        AppHost.runUntil { landing.findViewById<View>(R.id.viewButtonUpgradePremium)?.isShown == true }
        landing.findViewById<View>(R.id.viewButtonUpgradePremium).performClick()
        val pay = AppHost.next() as PaymentActivity
        val root = pay.window.decorView
        val plans = pay.findViewById<RecyclerView>(R.id.viewConstraintPlanDetail)
        assertTrue(AppHost.runUntil { plans.adapter?.itemCount == 3 })
        Account.tap(root, "Half Yearly")
        Account.tap(root, pay.getString(R.string.label_next))
        AppHost.runUntil { pay.findViewById<View>(R.id.viewEditCouponCode) != null }
        pay.findViewById<EditText>(R.id.viewEditCouponCode).setText("FREEYEAR")
        pay.findViewById<View>(R.id.viewTextApply).performClick()
        assertTrue(AppHost.runUntil { pay.findViewById<TextView>(R.id.viewTextCouponStatus).text.toString() == "Invalid coupon code" })
        Account.tap(root, "Other payment methods")
        AppHost.runUntil { pay.findViewById<View>(R.id.viewLayLinContinue) != null }
        pay.findViewById<EditText>(R.id.viewEditName).setText("Ravi")
        pay.findViewById<EditText>(R.id.viewEditEmail).setText("ravi@mail.com")
        pay.findViewById<View>(R.id.viewLayLinContinue).performClick()
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Payment not verified" })
        val report = server.inbox().last()
        assertEquals(listOf("payment", "failure"), listOf(report["kind"], report["type"]))
        assertTrue((report["msg"] as String).startsWith("0:"))
        SPHelper.getInstance().user!!.let { assertEquals(0, it.rdays); assertNull(it.paymentDetails); assertEquals(false, it.isVipCode) }
    }
}
