/*
 * Walks a new user from the Settings tab's upgrade button into PaymentActivity, through choosing a
 * plan, a rejected coupon and a way to pay, and checks what the server records. payFor reaches the
 * payment-type step for a named plan. payWith fills in name and email, continues, and asserts that
 * the toast says the payment is not verified and that the saved user has no days, no payment
 * details and no VIP flag. In the first test the checkout's outcome reaches the server as a
 * failure. The second test installs PaidCheckout, whose success the app reports as approved while
 * the user still receives nothing.
 */
package com.prisalor.maestrosmusic.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.host.AppHost
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** Subscribe and pay from the Settings tab: plans, a refused coupon, the checkout's answer reported to the server, nothing granted. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    /** A checkout that answers paid: only this test's code may make it so. */
    @Implements(Checkout::class)
    class PaidCheckout {
        @Implementation
        fun open(activity: Activity, options: JSONObject) {
            val data = JSONObject().put("razorpay_payment_id", "pay_1").put("razorpay_signature", "sig_1")
            (activity as PaymentResultWithDataListener).onPaymentSuccess("pay_1", PaymentData(data))
        }
    }

    /** From the app's start to the payment-type page of [plan], for a new user. */
    private fun payFor(mobile: String, plan: String): PaymentActivity {
        AppHost.start()
        val landing = Account.landing(mobile)
        // The flow continues only after the app has stored a razorPay ID for the signed-in user.
        assertTrue(AppHost.runUntil { SPHelper.getInstance().razorPayID.isNotEmpty() })
        landing.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        // The `?.` keeps the wait polling while the button is not there yet.
        AppHost.runUntil { landing.findViewById<View>(R.id.viewButtonUpgradePremium)?.isShown == true }
        landing.findViewById<View>(R.id.viewButtonUpgradePremium).performClick()
        val pay = AppHost.next() as PaymentActivity
        val plans = pay.findViewById<RecyclerView>(R.id.viewConstraintPlanDetail)
        // Three plans must arrive from the server before one is picked by its label.
        assertTrue(AppHost.runUntil { plans.adapter?.itemCount == 3 })
        Account.tap(pay.window.decorView, plan)
        Account.tap(pay.window.decorView, pay.getString(R.string.label_next))
        // The coupon field appearing marks the payment-type step.
        AppHost.runUntil { pay.findViewById<View>(R.id.viewEditCouponCode) != null }
        return pay
    }

    /** Picks a way to pay, then gives the name and email the payment asks for. */
    private fun payWith(pay: PaymentActivity, way: String) {
        Account.tap(pay.window.decorView, way)
        AppHost.runUntil { pay.findViewById<View>(R.id.viewLayLinContinue) != null }
        pay.findViewById<EditText>(R.id.viewEditName).setText("Ravi")
        pay.findViewById<EditText>(R.id.viewEditEmail).setText("ravi@mail.com")
        pay.findViewById<View>(R.id.viewLayLinContinue).performClick()
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Payment not verified" })
        SPHelper.getInstance().user!!.let { assertEquals(0, it.rdays); assertNull(it.paymentDetails); assertEquals(false, it.isVipCode) }
    }

    @Test
    fun unpaidCheckoutIsReportedAndGrantsNothing() {
        val pay = payFor("9000000008", "Half Yearly")
        // A coupon the server refuses leaves the status text reading Invalid coupon code.
        pay.findViewById<EditText>(R.id.viewEditCouponCode).setText("FREEYEAR")
        pay.findViewById<View>(R.id.viewTextApply).performClick()
        assertTrue(AppHost.runUntil { pay.findViewById<TextView>(R.id.viewTextCouponStatus).text.toString() == "Invalid coupon code" })
        payWith(pay, "Other payment methods")
        // The newest inbox entry is the report for this checkout: a payment failure whose message
        // starts with "0:".
        val report = AppHost.server.inbox().last()
        assertEquals(listOf("payment", "failure"), listOf(report["kind"], report["type"]))
        assertTrue((report["msg"] as String).startsWith("0:"))
    }

    /** The server, not the checkout, decides: a subscription the checkout calls paid is reported and still grants nothing. */
    @Test
    @Config(shadows = [PaidCheckout::class], instrumentedPackages = ["com.razorpay"])
    fun paidCheckoutIsNotTrustedByTheServer() {
        val pay = payFor("9000000009", "Monthly")
        payWith(pay, "Subscription")
        // The success callback is reported as approved with Payment Success, although payWith has
        // already seen the payment not verified and nothing granted.
        assertEquals(listOf("payment", "approved", "Payment Success"), AppHost.server.inbox().last().let { listOf(it["kind"], it["type"], it["msg"]) })
        // The page finishes after it reports the success.
        assertTrue(pay.isFinishing)
    }
}
