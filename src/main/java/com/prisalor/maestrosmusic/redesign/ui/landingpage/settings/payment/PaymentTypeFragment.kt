/*
 * Shows the price breakdown for the plan the user picked and lets them apply or remove a coupon
 * before paying. The fragment shares PaymentViewModel with its host activity: it reads
 * selectedPlan, isViewExpanded, discountAmount, totalAmountWithGSTAfterDiscount and couponCode
 * from it, and writes coupon results back into it. A tap on Apply sends the code to applyCoupon,
 * and the getCouponResponse observer then updates the status text, the buttons and the view model
 * amounts before calling updateView to redraw the totals. A VIP code response is handled
 * differently: it saves flags into the stored user info and shows a dialog whose OK tap ends the
 * flow through PaymentActivity.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentPaymentTypeBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.CouponResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class PaymentTypeFragment : BaseFragment<FragmentPaymentTypeBinding, PaymentViewModel>() {

    /**
     * Builds a success dialog with an empty title, an OK button and the green success icon.
     * Request code 1000 is what handleDialogAction checks to tell that this dialog's button was
     * tapped.
     */
    private fun showDialogMessage(message: String?) {
        val dialogMessageBuilder = DialogMessageBuilder("", message, true)
        dialogMessageBuilder.setRequestCode(1000)
        dialogMessageBuilder.setPositiveText(getString(R.string.ok))
        dialogMessageBuilder.setIconResourceID(R.drawable.ic_succes_green_circle)
        showDialog(dialogMessageBuilder)
    }

    /**
     * Rebuilds every price text from selectedPlan plus the coupon amounts held in the view model.
     * It returns early if there is no view model or no selected plan. Any exception, for example
     * from a `!!` on a null currency type or a null isViewExpanded, is only logged, and the
     * remaining updates in the method are skipped.
     */
    private fun updateView() {
        try {
            if (mViewModel == null) return
            val userSelectedPlan = mViewModel!!.selectedPlan
                ?: return
            // Turns the plan's currency type into the prefix used in both headline texts. A null
            // currency type throws here, and the catch at the bottom swallows it.
            val currency = mViewModel!!.getCurrency(userSelectedPlan!!.getCurrencyType()!!)
            // Gives the ex-tax headline, built from the Double's toString. For example, a plan
            // amount of 499.0 with period "month" gives currency + "499.0/month".
            val amount = currency + userSelectedPlan!!.getPlanAmount().toString() + "/" + userSelectedPlan!!.getPlanPeriod()
            if (mViewDataBinding != null && mViewDataBinding!!.viewTextBillDate != null) {
                mViewDataBinding!!.viewTextBillDate.text = getString(R.string.bill_start).toString() + ": " +
                        Helper.getInstance()?.todayDate
            }
            // Sets the details panel to match the flag that the header click toggles. Only the
            // panel's visibility is restored here; the arrow icon is changed only in the header
            // listener.
            if (mViewModel!!.isViewExpanded!!) {
                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPricePlanDetails != null) {
                    mViewDataBinding!!.viewConstraintPricePlanDetails.visibility = View.VISIBLE
                }
            } else {
                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPricePlanDetails != null) {
                    mViewDataBinding!!.viewConstraintPricePlanDetails.visibility = View.GONE
                }
            }
            // Starts as the plan's tax-inclusive amount. In the no-coupon path it stays that value
            // and becomes the tax-inclusive headline figure below.
            var gst: Double? = userSelectedPlan!!.getPlanAmountWithGST()
            // The discount layout is used only when both the discount and the discounted total are
            // positive. The observer sets both to 0.0 for an invalid or null coupon response, so
            // those cases fall into the else branch.
            if (mViewModel!!.discountAmount!! > 0.0 &&
                mViewModel!!.totalAmountWithGSTAfterDiscount!! > 0.0
            ) {
                // Tax on the discounted price equals the discounted total minus the discounted
                // base. For example, base 500, discount 100 and total after discount 472 give 472
                // - (500 - 100) = 72.
                gst = mViewModel!!.totalAmountWithGSTAfterDiscount!! -
                        (userSelectedPlan!!.getPlanAmount()!! -
                                mViewModel!!.discountAmount!!)
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextPrice != null) {
                    // The price row keeps the undiscounted base. The discount appears on its own
                    // line as a negative figure, and the total row shows the discounted amount.
                    mViewDataBinding!!.viewTextPrice.text = String.format(
                        "%.2f",
                        userSelectedPlan!!.getPlanAmount()
                    )
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextGST != null) {
                    mViewDataBinding!!.viewTextGST.text = String.format("%.2f", gst)
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponApplied != null) {
                    mViewDataBinding!!.viewTextCouponApplied.visibility = View.VISIBLE
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponAppliedLabel != null) {
                    mViewDataBinding!!.viewTextCouponAppliedLabel.visibility = View.VISIBLE
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponApplied != null) {
                    mViewDataBinding!!.viewTextCouponApplied.text = "-" + String.format(
                        "%.2f",
                        mViewModel?.discountAmount
                    )
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextTotalPrice != null) {
                    mViewDataBinding!!.viewTextTotalPrice.text = String.format(
                        "%.2f",
                        mViewModel?.totalAmountWithGSTAfterDiscount
                    )
                }
                // Overwritten with the full discounted total, so the tax-inclusive headline shows
                // what is actually charged, not just the tax part computed above.
                gst = mViewModel!!.totalAmountWithGSTAfterDiscount!!
            } else {
                // Tax portion without a coupon: plan amount with GST minus plan amount. For
                // example, 590 - 500 = 90.
                val gstAmount = userSelectedPlan!!.getPlanAmountWithGST()!! - userSelectedPlan!!.getPlanAmount()!!
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextPrice != null) {
                    mViewDataBinding!!.viewTextPrice.text =
                        String.format("%.2f", userSelectedPlan!!.getPlanAmount())
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextGST != null) {
                    mViewDataBinding!!.viewTextGST.text = String.format("%.2f", gstAmount)
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponApplied != null) {
                    mViewDataBinding!!.viewTextCouponApplied.visibility = View.GONE
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponAppliedLabel != null) {
                    mViewDataBinding!!.viewTextCouponAppliedLabel.visibility = View.GONE
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextTotalPrice != null) {
                    mViewDataBinding!!.viewTextTotalPrice.text =
                        String.format("%.2f", userSelectedPlan!!.getPlanAmountWithGST())
                }
            }
            // Plans priced in INR get GST labels, and the tax-inclusive figure is cut at the
            // decimal point by text, not rounded. For example, 472.0 becomes "472" and 472.99 also
            // becomes "472". All other currencies get "Surcharge" labels.
            if (userSelectedPlan!!.getCurrencyType() == "INR") {
                val dollar =
                    currency + gst.toString().substringBefore(".") + "/" + userSelectedPlan!!.getPlanPeriod()
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextPlanAmountWithGST != null) {
                    mViewDataBinding!!.viewTextPlanAmountWithGST.text = "$dollar (Incls. GST)"
                }

                if (mViewDataBinding != null && mViewDataBinding!!.viewTextPlanAmount != null) {
                    mViewDataBinding!!.viewTextPlanAmount.text = "$amount (Excl. GST)"
                }

            } else {
                // Uses the Double's full toString here, so 9.99 prints as "9.99" and 10.0 prints
                // as "10.0".
                val dollar = currency + gst + "/" + userSelectedPlan!!.getPlanPeriod()
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextPlanAmountWithGST != null) {
                    mViewDataBinding!!.viewTextPlanAmountWithGST.text =
                        "$dollar (Incls. Surcharge)"
                }
                if (mViewDataBinding != null && mViewDataBinding!!.viewTextPlanAmount != null) {
                    mViewDataBinding!!.viewTextPlanAmount.text = "$amount (Excl. Surcharge)"
                }
            }
        } catch (io: Exception) {
            // The error is logged and not rethrown, so a failed redraw leaves any texts already
            // set in place.
            AppDataLog.TPostExep(io)
        }
    }

    /**
     * Only the VIP success dialog is acted on. The host activity must be a PaymentActivity,
     * because the `as` cast throws for any other host.
     */
    override fun handleDialogAction(nRequestCode: Int) {
        // 1000 is the request code of the VIP code success dialog
        if (nRequestCode == 1000) {
            (activity as PaymentActivity).exitVIPCodeFlow()
        }
    }

    override fun getBindingVariable(): Int {
        return 8
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_type
    }

    /**
     * The view model is obtained through the activity (baseActivity) rather than the fragment, so
     * the selected plan and coupon state are shared with the host activity and outlive this
     * fragment's view. This throws if baseActivity is null.
     */
    override fun getViewModel(): PaymentViewModel {
        val factory = ViewModelFactory(requireContext())
        return ViewModelProviders.of(
            baseActivity!!,
            factory
        )[PaymentViewModel::class.java]
    }

    override fun isFragmentViewModel(): Boolean {
        return false
    }

    /**
     * super runs first. The binding fields read below are expected to exist after it. The method
     * returns this fragment's binding root rather than the value super returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPaymentHeader != null) {
                // Each header tap flips isViewExpanded and sets the panel visibility and arrow
                // direction to match the new value.
                mViewDataBinding!!.viewConstraintPaymentHeader.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        try {
                            if (mViewModel!!.isViewExpanded!!) {
                                mViewModel?.isViewExpanded = false
                                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPricePlanDetails != null) {
                                    mViewDataBinding!!.viewConstraintPricePlanDetails.visibility = View.GONE
                                }
                                if (mViewDataBinding != null && mViewDataBinding!!.viewImageArrow != null) {
                                    mViewDataBinding!!.viewImageArrow.setImageResource(R.drawable.ic_arrow_down_gray)
                                }
                            } else {
                                mViewModel?.isViewExpanded = true
                                if (mViewDataBinding != null && mViewDataBinding!!.viewConstraintPricePlanDetails != null) {
                                    mViewDataBinding!!.viewConstraintPricePlanDetails.visibility = View.VISIBLE
                                }
                                if (mViewDataBinding != null && mViewDataBinding!!.viewImageArrow != null) {
                                    mViewDataBinding!!.viewImageArrow.setImageResource(R.drawable.ic_arrow_up_gray)
                                }
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
            // The coupon text is trimmed. A blank entry shows an inline error and makes no
            // request. Otherwise the keyboard is closed and applyCoupon is called. The result
            // comes back only through the getCouponResponse observer.
            if (mViewDataBinding != null && mViewDataBinding!!.viewTextApply != null) {
                mViewDataBinding!!.viewTextApply.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        try {
                            val couponCode = mViewDataBinding?.viewEditCouponCode?.getText().toString()
                                .trim()
                            if (couponCode.isNotEmpty()) {
                                if (baseActivity != null) {
                                    baseActivity!!.closeSoftKeyBoard()
                                }
                                mViewModel?.applyCoupon(couponCode)
                            } else {
                                if (mViewDataBinding != null && mViewDataBinding!!.viewEditCouponCode != null) {
                                    mViewDataBinding!!.viewEditCouponCode.error = "Enter Valid Coupon"
                                }
                            }
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
            // Remove only calls resetCouponResponse. Any change to the layout comes from the
            // getCouponResponse observer, not from this listener.
            if (mViewDataBinding != null && mViewDataBinding!!.viewTextRemove != null) {
                mViewDataBinding!!.viewTextRemove.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        try {
                            mViewModel?.resetCouponResponse()
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
            // Prices are drawn once before subscribing, so the plan totals appear even before any
            // coupon response arrives.
            updateView()
            subscribeLiveData()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    /**
     * The view model belongs to the activity, so these values would otherwise carry over.
     * Resetting here means a later instance of this fragment does not start expanded or with the
     * previous coupon's response.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            mViewModel?.isViewExpanded = false
            mViewModel?.resetCouponResponse()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reports the screen name for tracking every time the fragment resumes.
            ApplicationCallBack.getInstance()?.trackFragmentScreen("Subscription Payment Screen")
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
     * onCreateView subscribes again for each new view.
     */
    override fun subscribeLiveData() {
        try {
            if (mViewModel != null && mViewModel!!.getCouponResponse != null) {
                mViewModel!!.getCouponResponse!!.observe(
                    viewLifecycleOwner,
                    object : Observer<CouponResponse?> {
                        override fun onChanged(couponResponse: CouponResponse?) {
                            try {
                                // Any response, null included, first hides the progress dialog.
                                if (mViewModel != null && mViewModel!!.navigator != null) {
                                    (mViewModel!!.navigator as PaymentNavigator?)!!.updateProgressDialog(false)
                                }
                                if (couponResponse != null) {
                                    // A valid coupon hides Apply and shows Remove, for both the
                                    // VIP and the regular discount case.
                                    if (couponResponse.isValidCoupon()) {
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextApply != null) {
                                            mViewDataBinding!!.viewTextApply.visibility = View.GONE
                                        }
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextRemove != null) {
                                            mViewDataBinding!!.viewTextRemove.visibility = View.VISIBLE
                                        }
                                        // A VIP code copies isVipCode and rdays into the stored
                                        // user and saves it under "USER_INFO". The discount fields
                                        // are left unchanged. If no user is stored, userInfo!!
                                        // throws, the exception is logged, and the success dialog
                                        // is never shown.
                                        if (couponResponse.isVipCode()) {
                                            val userInfo = SPHelper
                                                .getInstance()?.getUser()
                                            if (userInfo != null) {
                                                userInfo.isVipCode = couponResponse.isVipCode()
                                            }
                                            if (userInfo != null) {
                                                userInfo.rdays = couponResponse.getRdays()
                                            }
                                            SPHelper.getInstance()!!.saveValue(
                                                "USER_INFO",
                                                userInfo!!
                                            )
                                            showDialogMessage(couponResponse.getMessage())
                                        } else {
                                            if (mViewModel != null) {
                                                // A regular coupon stores its code. It then shows
                                                // the server message in green, saves the discount
                                                // and the new tax-inclusive total, and redraws so
                                                // updateView takes the discount path.
                                                mViewModel?.couponCode = couponResponse.couponCode!!
                                            }
                                            if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                                mViewDataBinding!!.viewTextCouponStatus.visibility = View.VISIBLE
                                            }
                                            if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                                mViewDataBinding!!.viewTextCouponStatus.text = couponResponse.getMessage()
                                            }
                                            if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                                mViewDataBinding!!.viewTextCouponStatus.setTextColor(
                                                    ContextCompat.getColor(
                                                        requireContext(),R.color.color_green
                                                    )
                                                )
                                            }
                                            mViewModel?.discountAmount = couponResponse.getDiscount()
                                            mViewModel?.totalAmountWithGSTAfterDiscount = couponResponse.getPayAmountWithGST()
                                            updateView()
                                        }
                                    } else {
                                        // For an invalid coupon, the amounts are zeroed and the
                                        // code cleared, so updateView falls back to the
                                        // undiscounted totals. The message is shown in red, the
                                        // input is cleared and Apply comes back.
                                        mViewModel?.discountAmount = 0.0
                                        mViewModel?.totalAmountWithGSTAfterDiscount = 0.0
                                        mViewModel?.couponCode = ""
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                            mViewDataBinding!!.viewTextCouponStatus.visibility = View.VISIBLE
                                        }
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                            mViewDataBinding!!.viewTextCouponStatus.text = couponResponse.getMessage()
                                        }
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                            mViewDataBinding!!.viewTextCouponStatus.setTextColor(
                                                ContextCompat.getColor(
                                                    requireContext(),R.color.color_red
                                                )
                                            )
                                        }
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextApply != null) {
                                            mViewDataBinding!!.viewTextApply.visibility = View.VISIBLE
                                        }
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewTextRemove != null) {
                                            mViewDataBinding!!.viewTextRemove.visibility = View.GONE
                                        }
                                        if (mViewDataBinding != null && mViewDataBinding!!.viewEditCouponCode != null) {
                                            mViewDataBinding!!.viewEditCouponCode.setText("")
                                        }
                                        updateView()
                                    }
                                } else {
                                    // For a null response, the status text is made visible here
                                    // and hidden again near the end of this branch, so it ends
                                    // hidden. The amounts and code are also zeroed so that the
                                    // redraw shows plain plan prices.
                                    if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                        mViewDataBinding!!.viewTextCouponStatus.visibility = View.VISIBLE
                                    }
                                    if (mViewDataBinding != null && mViewDataBinding!!.viewEditCouponCode != null) {
                                        mViewDataBinding!!.viewEditCouponCode.setText("")
                                    }
                                    if (mViewDataBinding != null && mViewDataBinding!!.viewTextApply != null) {
                                        mViewDataBinding!!.viewTextApply.visibility = View.VISIBLE
                                    }
                                    if (mViewDataBinding != null && mViewDataBinding!!.viewTextRemove != null) {
                                        mViewDataBinding!!.viewTextRemove.visibility = View.GONE
                                    }
                                    mViewModel?.discountAmount = 0.0
                                    mViewModel?.totalAmountWithGSTAfterDiscount = 0.0
                                    mViewModel?.couponCode = ""
                                    if (mViewDataBinding != null && mViewDataBinding!!.viewTextCouponStatus != null) {
                                        mViewDataBinding!!.viewTextCouponStatus.visibility = View.GONE
                                    }
                                    updateView()
                                }
                            } catch (exp: Exception) {
                                AppDataLog.TPostExep(exp)
                            }
                        }


                    })
            }
        } catch (io: Exception) {
            AppDataLog.TPostExep(io)
        }
    }

    companion object {
        /**
         * Holds the class's simple name, for use as a tag.
         */
        var TAG: String = PaymentTypeFragment::class.java.simpleName

        /**
         * Creates the fragment with an empty arguments bundle; it takes no parameters.
         */
        fun newInstance(): PaymentTypeFragment {
            val args = Bundle()
            val fragment = PaymentTypeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
