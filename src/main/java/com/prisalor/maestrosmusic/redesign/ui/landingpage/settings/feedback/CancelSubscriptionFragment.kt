/*
 * Shows a cancel-subscription form where the user must type a message before the cancel button is
 * enabled. Each edit is stored in the activity-scoped FeedbackViewModel shared with the other
 * feedback fragments. While creating the view, it also reads the stored user's payment expiry from
 * SPHelper and, when present, writes a sentence naming the date when the subscription ends. Setup
 * and tracking errors are caught and logged, and the view is still returned.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentCancelSubscriptionBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.PaymentDetail
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class CancelSubscriptionFragment :
    BaseFragment<FragmentCancelSubscriptionBinding, FeedbackViewModel>() {

    /**
     * This fragment shares one FeedbackViewModel with its siblings in the activity, so the typed
     * cancellation message survives navigating between them. This throws if baseActivity is null.
     */
    override fun getViewModel(): FeedbackViewModel {
            val factory = ViewModelFactory(
                requireContext()
            )
            return ViewModelProviders.of(baseActivity!!, factory).get(FeedbackViewModel::class.java)
        }

    override fun getBindingVariable(): Int = 5

    override fun getLayoutId(): Int = R.layout.fragment_cancel_subscription

    override fun subscribeLiveData() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        try {
            mViewDataBinding?.viewEditTextMessage?.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Enabled only for non-empty text, so clearing the field disables cancelling.
                    // The view model keeps the latest text, which may be an empty string.
                    mViewDataBinding?.viewButtonCancelSub?.isEnabled = s.isNotEmpty()
                    mViewModel?.typedCancelSubscriptionMessage = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
            })
            run {
                // Null when there is no stored user or no payment details, and either case skips
                // the billing text.
                val paymentInfo: PaymentDetail? =
                    SPHelper.getInstance().user?.paymentDetails
                var billingPeriod: String? = paymentInfo?.expiryDate
                // Without an expiry date, the billing-period view keeps whatever text the layout
                // gave it.
                if (billingPeriod != null) {
                    // The period is appended after formatting. For example, a formatted value X
                    // makes the final sentence end in "on X."
                    billingPeriod = Helper.getInstance().expDateDisplayFormat(billingPeriod) + "."
                    billingPeriod =
                        "Your subscription will be canceled at the end of your billing period on $billingPeriod"
                    // Set once at creation, so a later change to the stored expiry shows only when
                    // the view is created again.
                    mViewDataBinding?.viewTextBillingPeriod?.text = billingPeriod
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reported on every resume, so returning to this screen counts again.
            ApplicationCallBack.getInstance().trackFragmentScreen("Cancel Subscription Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    companion object {
        var TAG: String? = CancelSubscriptionFragment::class.java.simpleName

        /**
         * Arguments are an empty bundle, since the fragment takes all its data from SPHelper and
         * the view model.
         */
        fun newInstance(): CancelSubscriptionFragment {
            val args = Bundle()
            val fragment = CancelSubscriptionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isFragmentViewModel() = false

    override fun handleDialogAction(nRequestCode: Int) {

    }
}
