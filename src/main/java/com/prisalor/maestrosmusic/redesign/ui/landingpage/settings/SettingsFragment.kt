/*
 * Shows the signed-in user's greeting, subscription or trial status and profile picture, and opens
 * the other settings screens from navigator callbacks. The user comes from SettingsViewModel's
 * LiveData, but the screen is always drawn from the copy held by SPHelper: the view model writes
 * the response there, then updateUserData reads it back. Both view models are scoped to the host
 * activity, so a response fetched earlier outlives this fragment's view. getViewModel also sets
 * landingViewModel, which the scroll-to-top observer in subscribeLiveData needs. Profile and
 * payment screens return under request code 1000, and that result either logs the user out or
 * refreshes the screen.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentSettingsBinding
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPageViewModel
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback.FeedbackActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification.NotificationActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile.ProfileActivity
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterActivity
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn

class SettingsFragment : BaseFragment<FragmentSettingsBinding, SettingsViewModel>(), SettingsNavigator {

    //****************************** ViewModel ******************************//
    private var landingViewModel: LandingPageViewModel? = null

    //****************************** Lifecycle Method(s) ******************************//
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Update UI if user logout and login again.
            if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
                // If data is null this is null, and the !! below throws; the outer catch only logs
                // it, so a RESULT_OK with no Intent changes nothing.
                val isLogoutFlow: Boolean? = data?.getBooleanExtra("IS_LOGOUT_FLOW", false)
                // The logout steps run in order: clear stored data, reset the player, then open
                // registration. Finishing the host activity keeps Back from returning to a landing
                // page whose user data is gone.
                if(isLogoutFlow!!) {

                    // Clear shared preference data
                    SPHelper.getInstance().clearSharedPreference()

                    // Reset player if user logout during player playing.
                    MediaBrowserHelper.getInstance().resetPlayerInfoDuringLogout()

                    // Open Register Activity
                    startActivity(Intent(activity, RegisterActivity::class.java))
                    activity?.finish()
                } else {
                    // Update User Data
                    updateUserData()
                }
            }

            // Notification history result: extras are read but not used
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
                // Both extras are read and discarded, so returning from notification history has
                // no visible effect.
                data?.getIntExtra("NOTIFICATION_TYPE", 0)
                data?.getIntExtra("NOTIFICATION_ATTR_ID", 0)
            }
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // The binding is read only after this base call, and every binding access below is a
            // safe call. If the binding is null, the setup steps are skipped and the method
            // returns null.
            super.onCreateView(inflater, container, savedInstanceState)

            // Hide Text views for loading effect
            getMViewDataBinding()?.viewTextUserName?.visibility = View.GONE
            // updateUserData sets both views back to VISIBLE in this same pass, unless it fails
            // first. For example, with no stored user they stay hidden.
            getMViewDataBinding()?.viewTextExpiryDate?.visibility = View.GONE

            // Set navigator on the view model
            mViewModel?.setNavigator(this)

            // Subscribe LiveData(s)
            subscribeLiveData()

            // Fetch user from server [Get updated user details]
            if(mViewModel?.getUserResponseLiveData?.value == null) {
                // The view model is activity-scoped, so a response cached by an earlier view skips
                // this network call. A recreated view then relies on the observer getting that
                // cached value.
                mViewModel?.fetchUser()
            }

            // Update user details using user model
            updateUserData()

            // Initialise App version
            getMViewDataBinding()?.viewTextAppVersion?.text = "App Version 2.5.1"

            // Disable full progress bar click to avoid click on outside the progress.
            getMViewDataBinding()?.viewLayProgressBar?.setOnClickListener(object : View.OnClickListener {
                // An empty listener makes the overlay consume taps, so views underneath cannot be
                // clicked while it is shown.
                override fun onClick(view: View?) {
                    // Do not add any code on this method
                }
            })

            // The upgrade button shares the payment flow, so its result comes back under request
            // code 1000 like the profile screen's.
            getMViewDataBinding()?.viewButtonUpgradePremium?.setOnClickListener {
                openSubscription()
            }
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
        return getMViewDataBinding()?.root
    }

    override fun onResume() {
        // Refreshing here picks up changes stored by other screens. It also runs after
        // onActivityResult when this screen comes back to the front.
        super.onResume()
        try {
            // Update User Data
            updateUserData()
            // Track Fragment Screen
            ApplicationCallBack.getInstance().trackFragmentScreen("Settings Screen")
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    //****************************** Overridden Method(s) ******************************//
    override fun openAppIssue() {
        try {
            // Opens the same activity as openFeedback, but without IS_FEEDBACK_FLOW. No result is
            // requested.
            val intent = Intent(context, FeedbackActivity::class.java)
            context?.startActivity(intent)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun openFeedback() {
        try {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("IS_FEEDBACK_FLOW", true)
            context?.startActivity(intent)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun openNotificationHistory() {
        try {
            // Request code 1001 matches the branch in onActivityResult that ignores its extras.
            startActivityForResult(Intent(context, NotificationActivity::class.java), 1001)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun openPrivacyPolicy() {
        try {
            // If no app can view the URL, startActivity throws; the catch only logs it and nothing
            // is shown to the user.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://media-app.example/PrivacyPolicy.pdf")
            startActivity(intent)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun openProfilePage() {
        try {
            // Shares request code 1000 with openSubscription, so onActivityResult handles both
            // results the same way.
            startActivityForResult(Intent(context, ProfileActivity::class.java), 1000)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun openSubscription() {
        try {
            startActivityForResult(Intent(context, PaymentActivity::class.java), 1000)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun openTermsAndCond() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://static.media-app.example/staticcontent/TermsofUse.pdf")
            startActivity(intent)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun subscribeLiveData() {
        try {
            // These observers are bound to the view's lifecycle, so each new view subscribes
            // again. Because the LiveData is activity-scoped, a new observer at once gets the
            // current user, which writes it to preferences again and redraws.
            mViewModel?.getUserResponseLiveData?.observe(viewLifecycleOwner,
                Observer {
                    if (it != null) {
                        try {
                            // Hide progressBar
                            updateProgressDialog(false)
                            // Update data in shared preference
                            mViewModel?.updateUserDateInSP()
                            // Update User Data
                            updateUserData()
                        } catch (ex: Exception) {
                            AppDataLog.TPostExep(ex)
                        }
                    }
                }
            )

            mViewModel?.getErrorResponseLiveData?.observe(viewLifecycleOwner,
                Observer {
                    if (it != null) {
                        try {
                            updateProgressDialog(false)
                            // A null message makes !! throw; the catch logs it and skips the reset
                            // below, so the error stays in the LiveData.
                            showToast(it.message!!)
                            // The null check above skips null values, so a cleared error shows no
                            // toast when a later view subscribes.
                            mViewModel?.errorResponse?.postValue(null)
                        } catch (ex: Exception) {
                            try {
                                AppDataLog.TPostExep(ex)
                            } catch (ex: Exception) {
                                AppDataLog.TPostExep(ex)
                            }
                        }
                    }
                }
            )

            landingViewModel?.scrollUpInSettingsTab?.observe(viewLifecycleOwner,
                Observer {
                    try {
                        // The flag works as a one-shot trigger. After scrolling it is set back to
                        // false, and false values are ignored, so a new subscription does not
                        // scroll again.
                        if (it) {
                            // Scroll to top using ScrollView
                            getMViewDataBinding()?.viewScrollParent?.smoothScrollTo(0, 0)
                            // Update, stop the execution after scrolling up.
                            landingViewModel?.scrollUpInSettingsTab?.postValue(false)
                        }
                    } catch (ex: Exception) {
                        AppDataLog.TPostExep(ex)
                    }
                }
            )
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    override fun updateProgressDialog(show: Boolean) {
        try {
            if (show) {
                // If the binding or overlay is null, !! throws and the catch logs it, so the
                // overlay keeps its current state.
                showProgress(getMViewDataBinding()?.viewLayProgressBar!!)
            } else {
                hideProgress(getMViewDataBinding()?.viewLayProgressBar!!)
            }
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    //****************************** User Defined Method(s) ******************************//
    private fun updateUserData() {
        // Builds the whole profile block from the stored user: greeting, status text, upgrade
        // button and text, then the picture.
        try {
            var expiryDateString = ""

            // Get user details from shared preference
            val userModel: User = SPHelper.getInstance().user!!

            // Show Text views
            getMViewDataBinding()?.viewTextUserName?.visibility = View.VISIBLE
            getMViewDataBinding()?.viewTextExpiryDate?.visibility = View.VISIBLE

            // Get user mobile number with country code
            var userDetails: String? = ""
            // Example: name null, countryCode "+1", mobileNumber "5550100" gives "Hello +1
            // 5550100". If the name and number are both empty, the greeting is "Hello " with
            // nothing after it.
            if(userModel.name.isNullOrEmpty() && userModel.mobileNumber.isNotEmpty()) {
                userDetails = "${userModel.countryCode} ${userModel.mobileNumber}"
            } else {
                userDetails = userModel.name.orEmpty()
            }

            // Set User Details
            getMViewDataBinding()?.viewTextUserName?.text = "Hello $userDetails"

            // Set Expiry date || For Premium User
            if (userModel.isVipCode!!) {

                // Example: rdays 5 shows "Your subscription will expire in 5 days" and hides the
                // upgrade controls. An rdays of 0 or less shows the expired text with "renew now"
                // controls.
                if (userModel.rdays > 0) {
                    expiryDateString = "Your subscription will expire in ${userModel.rdays} days"
                    // Hide Upgrade now button
                    getMViewDataBinding()?.viewButtonUpgradePremium?.visibility = View.GONE
                    // Hide textview
                    getMViewDataBinding()?.viewTextUpgradePremium?.visibility = View.GONE
                } else {
                    expiryDateString = getString(R.string.subscription_exp)
                    // Show Upgrade now button
                    getMViewDataBinding()?.viewButtonUpgradePremium?.visibility = View.VISIBLE
                    // Show textview
                    getMViewDataBinding()?.viewTextUpgradePremium?.visibility = View.VISIBLE
                    // Update text
                    getMViewDataBinding()?.viewTextUpgradePremium?.setText(R.string.renew_now)
                }

            } else {
                // If payment details not found, show trial expiry
                if (userModel.paymentDetails == null) {
                    // With no payment details the user counts as on trial, and the upgrade
                    // controls show in both branches; only their text differs.
                    if (userModel.rdays > 0) {
                        expiryDateString = "Your trial subscription expires in ${userModel.rdays} days"
                        getMViewDataBinding()?.viewTextUpgradePremium?.setText(R.string.upgrade_to_premium)
                    } else {
                        expiryDateString = getString(R.string.trial_exp)
                        getMViewDataBinding()?.viewTextUpgradePremium?.setText(R.string.sub_now)
                    }
                    // Show Upgrade now button
                    getMViewDataBinding()?.viewButtonUpgradePremium?.visibility = View.VISIBLE
                    // Show textview
                    getMViewDataBinding()?.viewTextUpgradePremium?.visibility = View.VISIBLE
                } else {
                    // With payment details, a non-VIP user gets the same expiry and renew logic as
                    // a VIP user.
                    if (userModel.rdays > 0) {
                        expiryDateString = "Your subscription will expire in ${userModel.rdays} days"
                        // Hide Upgrade now button
                        getMViewDataBinding()?.viewButtonUpgradePremium?.visibility = View.GONE
                        // Hide textview
                        getMViewDataBinding()?.viewTextUpgradePremium?.visibility = View.GONE
                    } else {
                        expiryDateString = getString(R.string.subscription_exp)
                        // Show Upgrade now button
                        getMViewDataBinding()?.viewButtonUpgradePremium?.visibility = View.VISIBLE
                        // Show textview
                        getMViewDataBinding()?.viewTextUpgradePremium?.visibility = View.VISIBLE
                        // Update text
                        getMViewDataBinding()?.viewTextUpgradePremium?.setText(R.string.renew_now)
                    }
                }
            }

            // Update Textview expiry date
            getMViewDataBinding()?.viewTextExpiryDate?.text = expiryDateString

            //*************************** Update Profile Image ***************************//
            // Set profile pic [Load with Glide]
            // 1 = Facebook | 2 = Google
            var photoUrl: Uri? = null
            // loginType is compared as a string. Any value other than "1" or "2" leaves photoUrl
            // null, so the default image is loaded.
            if (userModel.loginType == "1") {
                // A 64 by 64 picture is requested from the current Facebook profile. If there is
                // no current profile, the URL stays null.
                photoUrl = Profile.getCurrentProfile()?.getProfilePictureUri(64, 64)
            } else if (userModel.loginType == "2") {
                // If the fragment is not attached, activity!! throws. The catch then skips the
                // image load entirely.
                val googleAccount = GoogleSignIn.getLastSignedInAccount(activity!!)
                if(googleAccount != null) {
                    photoUrl = googleAccount.photoUrl
                }
            }

            if(photoUrl != null) {
                // The placeholder stays visible until the remote picture loads, and both branches
                // crop the image to a circle.
                Glide.with(this).load(photoUrl)
                    .placeholder(R.drawable.ic_default_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(getMViewDataBinding()?.viewImageProfile!!)
            } else {
                Glide.with(this).load(R.drawable.ic_default_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(getMViewDataBinding()?.viewImageProfile!!)
            }
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }
    }

    companion object{
        var TAG: String = "SettingsFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         */
        fun newInstance(): SettingsFragment {
            // Attaches an empty arguments bundle; the fragment reads no arguments.
            val fragment = SettingsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    //****************************** Base Fragment Implementation(s) ******************************//

    override fun getViewModel(): SettingsViewModel {
        // Both view models come from the activity's store with the same factory. Other fragments
        // in that activity therefore get the same instances, including the shared scroll flag.
        val factory = ViewModelFactory(requireContext())
        // Assigned here as a side effect. If getViewModel has not run before subscribeLiveData,
        // the safe call skips the scroll observer.
        landingViewModel = ViewModelProviders.of(activity!!, factory).get(LandingPageViewModel::class.java)
        return ViewModelProviders.of(activity!!, factory).get(SettingsViewModel::class.java)
    }
    override fun getBindingVariable(): Int = 15
    override fun isFragmentViewModel(): Boolean = true
    override fun trialPeriodExist() {
        // Do not add any codes here
    }

    //****************************** Binding Method(s) ******************************//

    override fun getLayoutId(): Int = R.layout.fragment_settings

    override fun handleDialogAction(nPositiveId: Int) {
        // Do not add any code here.
    }
}
