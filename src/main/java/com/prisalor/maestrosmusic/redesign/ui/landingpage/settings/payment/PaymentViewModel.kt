/*
 * Holds the state of a plan purchase and turns screen actions into repository calls, whose results
 * come back through read-only live data getters. The selected plan and an optional coupon set the
 * amount charged. The pay buttons first send a user with no name or email to the profile screen;
 * otherwise they start either a subscription or a one-off order. After payment,
 * updatePaymentStatus reports the result using generatedOrderID or generateSubscriptionID, so the
 * matching ID must be stored before that call. Every repository call shares errorResponse, and
 * several methods catch exceptions and only log them.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.PaymentRepository
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.CouponResponse
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.Order
import com.prisalor.maestrosmusic.redesign.data.model.PaymentReqParam
import com.prisalor.maestrosmusic.redesign.data.model.PaymentResponse
import com.prisalor.maestrosmusic.redesign.data.model.Plan
import com.prisalor.maestrosmusic.redesign.data.model.Subscription
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

class PaymentViewModel(private val mPaymentRepository: PaymentRepository, private val userRepository: UserRepository) :
    BaseViewModel<PaymentNavigator>() {

    private val TAG = PaymentViewModel::class.java.simpleName

    /**
     * Sent as orderId only when isSubscriptionFlow is false.
     */
    var generatedOrderID: String = ""

    /**
     * Sent as subscriptionId, together with the signature, only when isSubscriptionFlow is true.
     */
    var generateSubscriptionID: String = ""

    /**
     * Empty means no coupon: generateOrder and updatePaymentStatus then charge the plan's
     * planAmountWithGST instead of totalAmountWithGSTAfterDiscount.
     */
    var couponCode = ""

    var discountAmount: Double = 0.0

    /**
     * Read only while couponCode is non-empty; resetCouponResponse zeroes it along with
     * discountAmount.
     */
    var totalAmountWithGSTAfterDiscount: Double = 0.0

    /**
     * applyCoupon, generateOrder and updatePaymentStatus force-unwrap this plan's fields, so a
     * null plan throws there and the exception is only logged.
     */
    var selectedPlan: Plan? = null

    var isViewExpanded = false

    var exitPageAfterPaymentResponse = false

    /**
     * Set to true by onClickSubscriptionPayment and to false by onClickOthersPayment before the
     * profile screen opens, so it records which pay button led there.
     */
    var triggerSubscriptionApiAfterProfile = false

    /**
     * Set to true by createSubscription and generateOrder and never reset in this class.
     */
    var isNeedToValidateProgressDialog = false

    var isSubscriptionFlow: Boolean = false

    private var planDetailResponseLiveData = MutableLiveData<List<Plan>>()

    private var orderResponseLiveData = MutableLiveData<com.prisalor.maestrosmusic.redesign.data.model.Order>()

    private var subscriptionResponseLiveData =
        MutableLiveData<Subscription>()

    /**
     * Profile fields sent unchanged by updateProfile.
     */
    var userName: String = ""
    var email: String = ""
    var dob: String = ""
    var gender: Int = 0


    private var updateProfileResponseLiveData = MutableLiveData<GenericResponse>()

    private var paymentResponseLiveData = MutableLiveData<PaymentResponse>()

    var couponResponseLiveData: MutableLiveData<CouponResponse> = MutableLiveData()

    var errorResponse: MutableLiveData<GenericResponse> = MutableLiveData()

    /**
     * Shows the progress dialog, then asks the repository to price couponCode_in for the current
     * user and plan. The code is only passed to the request; couponCode is not updated here.
     */
    fun applyCoupon(couponCode_in: String) {
        try {
            navigator.updateProgressDialog(true)
            mPaymentRepository.applyCoupon(
                couponResponseLiveData,
                errorResponse,
                SPHelper.getInstance().user?.userID!!,
                selectedPlan?.id!!,
                selectedPlan?.currencyType!!,
                couponCode_in
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    internal val getCouponResponse: LiveData<CouponResponse>
        get() = couponResponseLiveData


    /**
     * Does not show the progress dialog itself; onClickSubscriptionPayment does that before
     * calling it. The stored couponCode is sent even when empty.
     */
    fun createSubscription() {
        try {
            isNeedToValidateProgressDialog = true
            val userId = SPHelper.getInstance().user?.userID.toString()
            mPaymentRepository.createSubscription(
                subscriptionResponseLiveData,
                errorResponse,
                selectedPlan?.id.toString(),
                userId,
                couponCode
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    internal val getSubscriptionResponseLiveData: LiveData<Subscription>
        get() = subscriptionResponseLiveData


    fun fetchPlanDetail() {
        try {
            // Without a connection it posts a toast message and makes no request.
            if (isNetworkConnected) {
                navigator.updateProgressDialog(true)
                mPaymentRepository.getSubscriptionPlan(planDetailResponseLiveData, errorResponse)
            } else {
                showToastMessage.postValue("No Internet Connection")
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    internal val getPlanDetailResponseLiveData: LiveData<List<Plan>>
        get() = planDetailResponseLiveData


    fun generateOrder() {
        try {
            isNeedToValidateProgressDialog = true
            navigator.updateProgressDialog(true)
            // With a coupon, the stored discounted total is charged as it stands, so it must be
            // set before this call.
            var totalAmt = if (couponCode.isNotEmpty()) {
                totalAmountWithGSTAfterDiscount
            } else {
                selectedPlan?.planAmountWithGST!!
            }
            // Converts to whole paise as text, e.g. a total of 1179.5 gives "117950".
            var amountInPaise = Math.round(totalAmt * 100).toString()
            mPaymentRepository.generateOrder(
                orderResponseLiveData,
                errorResponse,
                selectedPlan?.currencyType!!,
                amountInPaise
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    internal val getOrderResponseLiveData: LiveData<Order>
        get() = orderResponseLiveData


    /**
     * Builds the status request from the stored user, plan, IDs and coupon state.
     */
    fun updatePaymentStatus(
        paymentStatus: String,
        paymentTransID: String,
        paymentResponse: String,
        signature: String
    ) {
        try {
            var paymentReqParam = PaymentReqParam()
            paymentReqParam.userId = SPHelper.getInstance().user?.userID!!.toString()
            paymentReqParam.packId = selectedPlan?.id!!.toString()
            paymentReqParam.paymentStatus = paymentStatus
            paymentReqParam.paymentTransId = paymentTransID
            paymentReqParam.paymentResponse = paymentResponse
            if (isSubscriptionFlow) {
                // Only the subscription flow sets the signature; the order flow leaves signature
                // and subscriptionId untouched.
                paymentReqParam.orderId = ""
                paymentReqParam.subscriptionId = generateSubscriptionID
                paymentReqParam.signature = signature
            } else {
                paymentReqParam.orderId = generatedOrderID
            }

            paymentReqParam.couponCode = couponCode

            if (couponCode.isNotEmpty()) {
                // Sent as the Double's decimal text, e.g. 1179.5 becomes "1179.5", not the paise
                // figure that generateOrder sends.
                paymentReqParam.amount = totalAmountWithGSTAfterDiscount.toString()
            } else {
                paymentReqParam.amount = selectedPlan?.planAmountWithGST!!.toString()
            }
            mPaymentRepository.updatePaymentStatus(
                paymentResponseLiveData, errorResponse, paymentReqParam
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    internal val getPaymentResponseLiveData: LiveData<PaymentResponse>
        get() = paymentResponseLiveData


    /**
     * Unlike the other request methods it has no try block, so an exception from the repository
     * call reaches the caller.
     */
    fun updateProfile() {
        navigator.updateProgressDialog(true)
        userRepository.updateUserInfo(
            updateProfileResponseLiveData,
            errorResponse, userName, email, dob, gender
        )
    }

    internal val getUpdateProfileResponseLiveData: LiveData<GenericResponse>
        get() = updateProfileResponseLiveData

    /**
     * Shared by every repository call in this class.
     */
    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse


    /**
     * Returns false whenever no plan is selected, and compares by id only.
     */
    fun isPlanMatched(plan: Plan): Boolean {
        return selectedPlan != null && selectedPlan!!.id == plan.id
    }

    fun onClickPlanType() {
        navigator.openPaymentTypeFragment()
    }

    fun onClickBackButton() {
        try {
            navigator.exitPage()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickSubscriptionPayment() {
        try {
            var user = SPHelper.getInstance().user
            // A null or empty name or email, including when no user is stored, sends the user to
            // the profile screen before any payment call.
            if (user?.name.isNullOrEmpty() || user?.email.isNullOrEmpty()) {
                triggerSubscriptionApiAfterProfile = true
                navigator.openProfileFragment()
            } else {
                navigator.updateProgressDialog(true)
                createSubscription()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun onClickOthersPayment() {
        try {
            var user = SPHelper.getInstance().user
            if (user?.name.isNullOrEmpty() || user?.email.isNullOrEmpty()) {
                triggerSubscriptionApiAfterProfile = false
                navigator.openProfileFragment()

            } else {
                navigator.updateProgressDialog(true)
                generateOrder()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Any code other than exactly "INR", including lowercase "inr", maps to the dollar sign.
     */
    fun getCurrency(currency: String): String {
        return if (currency == "INR") {
            "Rs."
        } else {
            "$"
        }
    }

    fun resetCouponResponse() {
        try {
            discountAmount = 0.0
            totalAmountWithGSTAfterDiscount = 0.0
            couponCode = ""
            // Observers of getCouponResponse receive null here and must handle it.
            couponResponseLiveData.postValue(null)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

}
