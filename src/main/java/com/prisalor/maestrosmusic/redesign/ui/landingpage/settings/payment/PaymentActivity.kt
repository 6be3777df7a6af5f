/*
 * Runs a payment screen: a fragment container that opens on SubscriptionFragment, can switch to
 * profile and payment-type screens, and drives Razorpay Checkout. The view model publishes an
 * Order or a Subscription through LiveData, and the observers open Checkout with a matching JSON
 * options object. Razorpay then calls onPaymentSuccess or onPaymentError, which report to the view
 * model through updatePaymentStatus. The payment-response observer copies the result into the
 * cached user in SPHelper and may end the screen with RESULT_OK. The view model holds the shared
 * flags: isNeedToValidateProgressDialog, which blocks back while the progress bar shows;
 * exitPageAfterPaymentResponse; isSubscriptionFlow; and the generated order and subscription IDs.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityPaymentBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Order
import com.prisalor.maestrosmusic.redesign.data.model.PaymentResponse
import com.prisalor.maestrosmusic.redesign.data.model.Subscription
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import org.json.JSONObject

class PaymentActivity : BaseActivity<ActivityPaymentBinding, PaymentViewModel>(), PaymentNavigator,
        PaymentResultWithDataListener {

    /**
     * Log tag used by the checkout request log and the Razorpay callback logs.
     */
    private val TAG = PaymentActivity::class.java.simpleName

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_payment
    }

    /**
     * The view model comes from ViewModelProviders with a factory built on this activity, so the
     * same instance survives configuration changes for this activity.
     */
    override fun getViewModel(): PaymentViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(this))
                .get(PaymentViewModel::class.java)
    }

    /**
     * Back handling by top fragment: ProfileFragment always pops. Otherwise, while
     * isNeedToValidateProgressDialog is true and the progress bar is visible, the press is
     * ignored. The bottom SubscriptionFragment leaves through exitPage(true), and any other
     * fragment pops. If the view model is null, the !! throws and the catch only logs, so nothing
     * happens.
     */
    override fun onBackPressed() {
        try {
            val frag:Fragment? = supportFragmentManager.findFragmentById(
                com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout)
            if(frag is ProfileFragment) {
                supportFragmentManager.popBackStack()
            }else {
                if (mViewModel?.isNeedToValidateProgressDialog!!) {
                    if (mViewDataBinding?.viewLayProgressBar != null &&
                        mViewDataBinding?.viewLayProgressBar?.visibility == View.VISIBLE) {
                        return
                    }
                }
                if(frag is SubscriptionFragment) {
                    exitPage(true)
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Navigator-driven exits reuse the back-press rules, including the progress-bar guard.
     */
    override fun exitPage() {
        onBackPressed()
    }

    /**
     * Sets RESULT_OK with an empty Intent before leaving, so the caller sees a successful result
     * for the VIP code path.
     */
    fun exitVIPCodeFlow() {
        try {
            setResult(Activity.RESULT_OK, Intent())
            exitPage(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Network change listening is turned off, which matches the empty onNetWorkChanged below.
     */
    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    /**
     * Replaces the container content with a new ProfileFragment and pushes it under its TAG, so
     * onBackPressed pops back to the previous screen. The four animations are enter, exit,
     * pop-enter and pop-exit.
     */
    override fun openProfileFragment() {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left,
                R.anim.exit_to_left,
                R.anim.enter_from_right,
                R.anim.exit_to_right)
            fragmentTransaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout,
                ProfileFragment.newInstance())
            fragmentTransaction.addToBackStack(ProfileFragment.TAG)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Same transaction pattern as openProfileFragment, pushing a PaymentTypeFragment under its
     * TAG.
     */
    override fun openPaymentTypeFragment() {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left,
                R.anim.exit_to_left,
                R.anim.enter_from_right,
                R.anim.exit_to_right)
            fragmentTransaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout,
                PaymentTypeFragment.newInstance())
            fragmentTransaction.addToBackStack(PaymentTypeFragment.TAG)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Registers the four LiveData observers with this activity as lifecycle owner, so they stop at
     * destroy. Each observer skips null values and logs its own exceptions, so one failing
     * observer does not stop the others.
     */
    override fun subscribeLiveData() {
        try {
            mViewModel?.getOrderResponseLiveData?.observe(this, object : Observer<Order?> {
                override fun onChanged(order: Order?) {
                    order?.let {
                        try {
                            startPayment(it)
                            // Checkout opens first, then the order ID is stored. A null id throws
                            // here after Checkout is already open, and the catch only logs it.
                            mViewModel?.generatedOrderID = it.id!!
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })
            mViewModel?.getSubscriptionResponseLiveData?.observe(this,
                object : Observer<Subscription?> {
                    override fun onChanged(subscription: Subscription?) {
                        subscription?.let {
                            try {
                                startSubscriptionPayment(it)
                                mViewModel?.generateSubscriptionID = it.id!!
                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                    }
                })
            mViewModel?.getPaymentResponseLiveData?.observe(this,
                object : Observer<PaymentResponse?> {
                    override fun onChanged(response: PaymentResponse?) {
                        response?.let {
                            try {
                                // The cached user gets the returned paymentDetails, rdays and
                                // isVipCode and is saved under "USER_INFO". Without a cached user
                                // the !! throws before the progress bar is hidden, and the catch
                                // only logs.
                                val user = SPHelper.getInstance().user
                                user?.paymentDetails = it.paymentDetails
                                user?.rdays = it.rdays
                                user?.isVipCode = it.isVipCode
                                SPHelper.getInstance().saveValue("USER_INFO", user!!)
                                updateProgressDialog(false)
                                mViewModel?.isNeedToValidateProgressDialog = false
                                showToast(response.message!!)
                                // exitPageAfterPaymentResponse is only set in onPaymentSuccess, so
                                // a failure response leaves the screen open. exitPage does not
                                // return, so the rdays check below still runs.
                                if(mViewModel?.exitPageAfterPaymentResponse!!) {
                                    val intent:Intent = Intent()
                                    setResult(Activity.RESULT_OK, intent)
                                    exitPage(true)
                                }
                                // Any positive rdays, for example 30, clears the "IS_TIME_OUT"
                                // flag and resets "DURATION" to 0. A value of 0 leaves both
                                // unchanged.
                                if(response.rdays > 0) {
                                    SPHelper.getInstance().saveValue("IS_TIME_OUT", false)
                                    SPHelper.getInstance().saveValue("DURATION", 0)
                                }
                            } catch (e: java.lang.Exception) {
                                AppDataLog.TPostExep(e)
                            }
                        }
                    }
                })
            mViewModel?.getErrorResponseLiveData?.observe(this, object : Observer<GenericResponse?> {
                override fun onChanged(response: GenericResponse?) {
                    response?.let {
                        try {
                            mViewModel?.isNeedToValidateProgressDialog = false
                            updateProgressDialog(false)
                            showToast(it.message!!)
                            // Resets errorResponse to null. The let above ignores null emissions,
                            // so this reset shows no toast.
                            mViewModel?.errorResponse?.postValue(null)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Builds a dialog with an empty title, the given message, an OK button, a success icon and
     * request code 1000.
     */
    private fun showDialogMessage(message: String?) {
        val builder = DialogMessageBuilder(
            "", message, true)
        builder.setRequestCode(1000)
        builder.setPositiveText(getString(R.string.ok))
        builder.setIconResourceID(R.drawable.ic_succes_green_circle)
        showDialog(builder)
    }

    /**
     * Finishes the activity only while no progress validation is pending, so an open payment
     * request is not cut off.
     */
    override fun trialPeriodExist() {
        try {
           if(!mViewModel?.isNeedToValidateProgressDialog!!) {
               finish()
           }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Both branches need the binding's progress bar. If the binding is null the !! throws, and the
     * catch only logs.
     */
    override fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The navigator is set and LiveData subscribed before any fragment is added, so early
     * callbacks can reach this activity. The first SubscriptionFragment goes on the back stack as
     * its bottom entry, and onBackPressed treats it as the exit point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mViewModel?.setNavigator(this)
            subscribeLiveData()
            // A recreated activity keeps its restored screens.
            if (savedInstanceState == null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout,
                    SubscriptionFragment.newInstance())
                fragmentTransaction.addToBackStack(SubscriptionFragment.TAG)
                fragmentTransaction.commit()
            }
            // Preloads Razorpay Checkout resources ahead of the first open() call.
            Checkout.preload(applicationContext)
            // Registers for free-trial notifications. onDestroy removes the same registration.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    /**
     * One-time order checkout: marks the flow as non-subscription, then needs a non-empty Razorpay
     * key from SPHelper, or it only shows a toast. The amount is passed as order.amount_due
     * unchanged, and order_id links the payment to the server order. Prefill holds only non-empty
     * email and contact, and a failure while building it is logged without stopping the checkout.
     */
    private fun startPayment(order: Order) {
        try {
            mViewModel?.isSubscriptionFlow = false
            val razorPayID = SPHelper.getInstance().razorPayID
            if (razorPayID.isNotEmpty()) {
                val activity: Activity = this
                val co = Checkout()
                co.setImage(R.mipmap.app_logo)
                co.setKeyID(razorPayID)
                val options = JSONObject()
                options.put("name", "Sample Audio Co")
                options.put("description", "Plan : ")
                options.put("currency", order.currency)
                options.put("amount", order.amount_due.toString())
                options.put("order_id", order.id)
                try {
                    val user: User? = SPHelper.getInstance().user
                    val preFill = JSONObject()
                    val email: String? = user?.email
                    if (!email.isNullOrEmpty()) preFill.put("email", email)
                    val mobile: String? = user?.mobileNumber
                    if (!mobile.isNullOrEmpty()) preFill.put("contact", mobile)
                    if (preFill.length() > 0) options.put("prefill", preFill)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
                co.open(activity, options)
                AppDataLog.TLog(TAG, "CheckOut Request=" + options.toString(), AppDataLog.NLOG_d)
            } else {
                showToast("RazorPaymentKey is Missing")
            }
        } catch (e: Exception) {
            showToast("Error in payment: " + e.message)
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * p0 and p1 are joined as "code:description". For example, 5 and "x" give "5:x", and a null
     * description gives "5:null". The failure is reported with an empty payment ID and signature.
     * exitPageAfterPaymentResponse is not set here, so the screen stays open.
     */
    override fun onPaymentError(p0: Int, p1: String?, p2: PaymentData?) {
        try {
            AppDataLog.TLog(TAG, "onPaymentError=$p0", AppDataLog.NLOG_i)
            AppDataLog.TLog(TAG, "onPaymentError=$p1", AppDataLog.NLOG_i)
            val errorMessage = p0.toString() + ":" + p1
            mViewModel?.updatePaymentStatus("failure", "", errorMessage, "")
            p2?.let {
                AppDataLog.TLog(TAG, "PaymentID=" + it.paymentId, AppDataLog.NLOG_i)
                AppDataLog.TLog(TAG, "OrderID=" + it.orderId, AppDataLog.NLOG_i)
                AppDataLog.TLog(TAG, "Signature=" + it.signature, AppDataLog.NLOG_i)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The exit flag is set before updatePaymentStatus so the payment-response observer closes the
     * screen. If p1 or its paymentId or signature is null, the !! throws after the flag is set,
     * and no status is sent.
     */
    override fun onPaymentSuccess(p0: String?, p1: PaymentData?) {
        try {
            AppDataLog.TLog(TAG, "onPaymentSuccess=$p0", AppDataLog.NLOG_i)
            p1?.let {
                AppDataLog.TLog(TAG, "PaymentID=" + it.paymentId, AppDataLog.NLOG_i)
                AppDataLog.TLog(TAG, "OrderID=" + it.orderId, AppDataLog.NLOG_i)
                AppDataLog.TLog(TAG, "Signature=" + it.signature, AppDataLog.NLOG_i)
                AppDataLog.TLog(TAG, "Data=" + it.data.toString(), AppDataLog.NLOG_i)
            }
            mViewModel?.exitPageAfterPaymentResponse = true
            mViewModel?.updatePaymentStatus("approved", p1?.paymentId!!,
                "Payment Success", p1.signature!!)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Subscription checkout: same key check and prefill as startPayment, but it sends
     * subscription_id instead of order_id. Currency comes from the selected plan. The amount is
     * the discounted total when a coupon code is present, otherwise the plan amount with GST. A
     * null coupon code makes the !! throw, and the outer catch shows the error toast.
     */
    private fun startSubscriptionPayment(subscription: Subscription) {
        try {
            mViewModel?.isSubscriptionFlow = true
            val razorPayID = SPHelper.getInstance().razorPayID
            if (razorPayID.isNotEmpty()) {
                val activity: Activity = this
                val co = Checkout()
                co.setImage(R.mipmap.app_logo)
                co.setKeyID(razorPayID)
                val options = JSONObject()
                options.put("name", "Sample Audio Co")
                options.put("description", "Plan : ")
                options.put("currency", mViewModel?.selectedPlan?.currencyType)
                val amount:Double = if(mViewModel?.couponCode?.length!! > 0) {
                    mViewModel?.totalAmountWithGSTAfterDiscount!!
                } else {
                    mViewModel?.selectedPlan?.planAmountWithGST!!
                }
                // amount in the smallest currency unit, without decimals
                options.put("amount", "${amount.times(100)}".substringBefore("."))
                options.put("subscription_id", subscription.id)
                try {
                    val user: User? = SPHelper.getInstance().user
                    val preFill = JSONObject()
                    val email: String? = user?.email
                    if (!email.isNullOrEmpty()) preFill.put("email", email)
                    val mobile: String? = user?.mobileNumber
                    if (!mobile.isNullOrEmpty()) preFill.put("contact", mobile)
                    if (preFill.length() > 0) options.put("prefill", preFill)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
                co.open(activity, options)
                AppDataLog.TLog(TAG, "CheckOut Request=" + options.toString(), AppDataLog.NLOG_d)
            } else {
                showToast("RazorPaymentKey is Missing")
            }
        } catch (e: Exception) {
            showToast("Error in payment: " + e.message)
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Reports the screen name to analytics on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        try {
            FBAnalytics.trackScreenName(this, "Payment Process Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
