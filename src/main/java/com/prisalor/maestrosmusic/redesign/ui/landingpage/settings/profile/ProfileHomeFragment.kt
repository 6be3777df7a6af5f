/*
 * Shows the signed-in user's profile: a greeting, the VIP, trial or paid subscription status, a
 * collapsible payment card and a profile picture. updateView builds all of it from the user stored
 * in SPHelper, on each resume and after a successful return from the payment screen. The view
 * model is taken at activity scope, so its isPaymentViewExpanded and isPaymentChangesHappened
 * flags belong to the hosting activity. Clicks open the payment screen for a result (request code
 * 1000) or the feedback screen in cancel-subscription mode. Each UI block catches its own
 * exceptions and logs them through AppDataLog.TPostExep.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentProfileHomeBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn

class ProfileHomeFragment : BaseFragment<FragmentProfileHomeBinding, ProfileViewModel>() {

    companion object {
        /**
         * Used as the log tag when a payment header click is ignored for VIP users.
         */
        var TAG = ProfileHomeFragment::class.java.simpleName

        /**
         * Attaches an empty Bundle, and no arguments are read back.
         */
        fun newInstance(): ProfileHomeFragment {
            val fragment = ProfileHomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isFragmentViewModel(): Boolean {
        return false
    }

    override fun getBindingVariable(): Int {
        return 9
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_home
    }

    override fun getViewModel(): ProfileViewModel {
        // ViewModelProviders.of with the activity returns the same ProfileViewModel to every
        // caller in that activity; baseActivity!! throws if the fragment is not attached.
        return ViewModelProviders.of(baseActivity!!, ViewModelFactory(requireContext())).get(ProfileViewModel::class.java)
    }

    /**
     * No observers are set here; the screen is refreshed only from onResume and onActivityResult.
     */
    override fun subscribeLiveData() {
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The method returns the binding root, not super's return value, so the listeners below
        // are on the view that is actually shown.
        super.onCreateView(inflater, container, savedInstanceState)
        try{
            mViewDataBinding?.viewImageBack?.setOnClickListener {
                activity?.onBackPressed()
            }
            mViewDataBinding?.viewButtonUpgradePremium?.setOnClickListener {
                this@ProfileHomeFragment.openSubscription()
            }
        }catch (e:Exception){ AppDataLog.TPostExep(e) }
        return mViewDataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reloads the stored user on every resume, so changes made on other screens appear
            // when the user comes back here.
            updateView()
            ApplicationCallBack.getInstance().trackFragmentScreen("Profile Home Screen");
        }catch (e:Exception){ AppDataLog.TPostExep(e) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 matches openSubscription. A cancelled or failed payment returns
        // another result code and leaves the view as it was.
        if(requestCode == 1000 && resultCode == Activity.RESULT_OK){
            // Sets a flag on the activity-scoped view model so that others sharing it can see a
            // payment happened.
            mViewModel?.isPaymentChangesHappened = true
            updateView()
        }
    }

    /**
     * Picks one of six states: VIP, trial or paid, each either active (rdays > 0) or expired. It
     * sets visibility, texts and listeners to match. Each branch assigns txtPlanExp, which is
     * written once near the end.
     */
    private fun updateView(){
        try {
            val user = SPHelper.getInstance().user
            //Show User Name Here
            var userInfo: String? = user?.name
            // An empty or missing name falls back to the country code and mobile number, for
            // example "91 9876543210".
            if(userInfo == null || userInfo.isEmpty()){
                // Fall back to the phone number when there is no name
                if((user?.mobileNumber?.length ?: 0) > 0){
                    userInfo = "${user?.countryCode} ${user?.mobileNumber}"
                }
            }
            mViewDataBinding?.viewTextUserName?.text = "Hello $userInfo"
            // The payment card starts hidden. Only the active VIP and active paid branches show it
            // again.
            mViewDataBinding?.viewCardPaymentDetail?.visibility = View.GONE
            var txtPlanExp: String
            // A null user or a null isVipCode makes the !! throw. The outer catch then logs it and
            // the rest of the screen is not updated.
            if(user?.isVipCode!!) {
                //VIP CODE is ENABLE
                if(user.rdays > 0){
                    txtPlanExp = "Your subscription will expire in ${user.rdays} days"
                    mViewDataBinding?.viewButtonUpgradePremium?.visibility = View.GONE
                    mViewDataBinding?.viewTextUpgradePremium?.visibility = View.GONE
                    mViewDataBinding?.viewConstraintPaymentContent?.visibility = View.GONE
                    mViewDataBinding?.viewImageArrow?.visibility = View.GONE
                    mViewDataBinding?.viewCardPaymentDetail?.visibility = View.VISIBLE
                    mViewDataBinding?.viewTextPlanName?.text = "VIP Coupon Code Applied"
                    mViewDataBinding?.viewTextPlanName?.setTextAppearance(
                        requireContext(),
                        R.style.PageTitleTextBold
                    )
                }else{
                    // rdays of 0 or below counts as expired, and the upgrade text reads "renew
                    // now".
                    txtPlanExp = getString(R.string.subscription_exp)
                    mViewDataBinding?.viewButtonUpgradePremium?.visibility = View.VISIBLE
                    mViewDataBinding?.viewTextUpgradePremium?.visibility = View.VISIBLE
                    mViewDataBinding?.viewTextUpgradePremium?.setText(R.string.renew_now)
                }
            }else {
                // With no payment details the user is treated as on trial. The upgrade button
                // stays visible either way, and only its label changes with the days left.
                if(user.paymentDetails == null) {
                    //Payment Details is NULL, User is in Trial Mode
                    if(user.rdays > 0){
                        txtPlanExp = "Your trial subscription expires in ${user.rdays} days"
                        mViewDataBinding?.viewTextUpgradePremium?.setText(R.string.upgrade_to_premium)
                    }else{
                        txtPlanExp = getString(R.string.trial_exp)
                        mViewDataBinding?.viewTextUpgradePremium?.setText(R.string.sub_now)
                    }
                    mViewDataBinding?.viewButtonUpgradePremium?.visibility = View.VISIBLE
                    mViewDataBinding?.viewTextUpgradePremium?.visibility = View.VISIBLE
                } else {
                    //Payment Details is not NULL, So user is premium or Exp
                    if(user.rdays > 0){
                        txtPlanExp = "Your subscription will expire in ${user.rdays} days"

                        mViewDataBinding?.viewButtonUpgradePremium?.visibility = View.GONE
                        mViewDataBinding?.viewTextUpgradePremium?.visibility = View.GONE
                        try {
                            user.paymentDetails?.let {
                                // An isAutoRenewal of 0 means off and hides the divider and the
                                // cancel link. Any other value shows them.
                                if (it.isAutoRenewal.toInt() == 0) {
                                    mViewDataBinding?.viewTextAutoRenewal?.text = "OFF"
                                    mViewDataBinding?.viewDivider?.visibility = View.GONE
                                    mViewDataBinding?.viewTextCancelSubscription?.visibility = View.GONE

                                } else {
                                    mViewDataBinding?.viewTextAutoRenewal?.text = "ON"
                                    mViewDataBinding?.viewDivider?.visibility = View.VISIBLE
                                    mViewDataBinding?.viewTextCancelSubscription?.visibility = View.VISIBLE
                                }
                                mViewDataBinding?.viewImageArrow?.visibility = View.VISIBLE
                                // Restores the expanded or collapsed state from the view model, so
                                // a refresh does not undo the user's toggle. If mViewModel is null
                                // the !! throws, and the inner catch skips the rest of the card
                                // setup.
                                if (mViewModel?.isPaymentViewExpanded!!) {
                                    mViewDataBinding?.viewConstraintPaymentContent?.visibility = View.VISIBLE
                                    mViewDataBinding?.viewImageArrow?.setImageResource(R.drawable.ic_arrow_up_gray)
                                } else {
                                    mViewDataBinding?.viewConstraintPaymentContent?.visibility = View.GONE
                                    mViewDataBinding?.viewImageArrow?.setImageResource(R.drawable.ic_arrow_down_gray)
                                }
                                mViewDataBinding?.viewCardPaymentDetail?.visibility = View.VISIBLE
                                // When expiryDate is null, the previous plan-expiry text is kept.
                                it.expiryDate?.let{
                                    mViewDataBinding?.viewTextPlanExp?.text = Helper.getInstance().expDateDisplayFormat(
                                        it
                                    )
                                }
                                mViewDataBinding?.viewTextPlanName?.text = it.planName
                                mViewDataBinding?.viewTextPlanName?.setTextAppearance(
                                    requireContext(),
                                    R.style.PageTitleText
                                )
                            }
                        } catch (e: Exception) {AppDataLog.TPostExep(e)}
                    }else{
                        txtPlanExp = getString(R.string.subscription_exp)
                        mViewDataBinding?.viewButtonUpgradePremium?.visibility = View.VISIBLE
                        mViewDataBinding?.viewTextUpgradePremium?.visibility = View.VISIBLE
                        mViewDataBinding?.viewTextUpgradePremium?.setText(R.string.renew_now)
                    }
                }
            }
            // The listener is set on every refresh. The link can only be tapped in the paid,
            // auto-renewing case, the only case where it is made visible.
            mViewDataBinding?.viewTextCancelSubscription?.setOnClickListener {
                try {
                    startActivity(Intent(context, FeedbackActivity::class.java).apply {
                        // This extra tells the feedback screen to run its cancel-subscription
                        // flow.
                        putExtra("IS_CANCEL_SUB_FLOW", true)
                    })
                }catch (e:Exception){ AppDataLog.TPostExep(e) }
            }
            mViewDataBinding?.viewTextExpiryDate?.text = txtPlanExp
            // Toggles the payment content and the arrow icon, and stores the new state in the view
            // model. The user is read again at click time, so VIP status is current, and VIP users
            // get a log entry instead of a toggle.
            mViewDataBinding?.viewConstraintPaymentHeader?.setOnClickListener {
                try {
                    val userNew = SPHelper.getInstance().user
                    if (userNew?.isVipCode!!) {
                        AppDataLog.TLog(
                            TAG,
                            "VIPCode is enable, so click action will not work",
                            AppDataLog.NLOG_d
                        )
                    } else {
                        if (mViewModel?.isPaymentViewExpanded!!) {
                            mViewModel?.isPaymentViewExpanded = false
                            mViewDataBinding?.viewConstraintPaymentContent?.visibility = View.GONE
                            mViewDataBinding?.viewImageArrow?.setImageResource(R.drawable.ic_arrow_down_gray)
                        } else {
                            mViewModel?.isPaymentViewExpanded = true
                            mViewDataBinding?.viewConstraintPaymentContent?.visibility = View.VISIBLE
                            mViewDataBinding?.viewImageArrow?.setImageResource(R.drawable.ic_arrow_up_gray)
                        }
                    }
                }catch (e:Exception) { AppDataLog.TPostExep(e) }
            }

            var uri: Uri? = null
            // loginType "1" loads the current Facebook profile picture at 96x96. "2" loads the
            // photo of the last signed-in Google account. Any other value, or a missing picture,
            // leaves uri null.
            if (user.loginType == "1") {
                uri = Profile.getCurrentProfile()?.getProfilePictureUri(96,96)
            } else if (user.loginType == "2") {
                // activity!! throws if the fragment is detached, and the outer catch logs it.
                val account = GoogleSignIn.getLastSignedInAccount(activity!!)
                if (account != null) uri = account.photoUrl
            }
            if (uri != null) {
                // The placeholder shows while the remote image loads, and both paths crop the
                // image to a circle.
                Glide.with(this).load(uri)
                    .placeholder(R.drawable.ic_default_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mViewDataBinding?.viewImageProfile!!)
            } else {
                Glide.with(this).load(R.drawable.ic_default_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(mViewDataBinding?.viewImageProfile!!)
            }
        }catch (e:Exception){ AppDataLog.TPostExep(e) }
    }

    /**
     * Uses request code 1000 so that onActivityResult refreshes the screen after a successful
     * payment.
     */
    fun openSubscription(){
        try{
            startActivityForResult(Intent(context, PaymentActivity::class.java), 1000)
        }catch (e:Exception){ AppDataLog.TPostExep(e) }
    }
}
