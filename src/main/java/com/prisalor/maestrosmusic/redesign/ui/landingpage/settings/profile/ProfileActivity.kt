/*
 * Hosts the profile screen: it swaps a home fragment and a detail fragment into one frame, shows
 * the logout confirmation, and reports back to its caller through the activity result.
 * ProfileViewModel calls back into it through ProfileNavigator, which onCreate registers before
 * subscribing to the view model's LiveData. A successful profile update hides the progress bar,
 * copies the edited fields into shared preferences, shows the server message and then runs the
 * same back logic a user would trigger. Leaving by back or by logout goes through exitPage, with a
 * result built from the view model's flags or from a logout extra.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityProfileBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class ProfileActivity : BaseActivity<ActivityProfileBinding, ProfileViewModel>(), ProfileNavigator {
    private val TAG = ProfileActivity::class.java.simpleName

    /**
     * ViewModelProviders scopes the instance to this activity, so the same view model and its
     * edited fields survive a rotation.
     */
    override fun getViewModel(): ProfileViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(this)).get(ProfileViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_profile
    }

    override fun isEnableNetworkChangedListener(): Boolean = false

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    /**
     * Request code 1000 must match the check in handleDialogAction, which only acts on that code;
     * answering yes there ends the screen as a logout.
     */
    override fun openLogoutDialog() {
        val dialogMessageBuilder: DialogMessageBuilder = DialogMessageBuilder(getString(R.string.logout_dia_header), getString(R.string.logout_dia_message))
        dialogMessageBuilder.setPositiveText(getString(R.string.yes))
        dialogMessageBuilder.setNegativeText(getString(R.string.no))
        dialogMessageBuilder.setRequestCode(1000)
        showDialog(dialogMessageBuilder)
    }

    /**
     * Replaces the fragment in the frame with a new detail fragment and records it on the back
     * stack, so onBackPressed can pop back to the home fragment. The four animations are enter and
     * exit, then pop-enter and pop-exit, which run when that entry is popped.
     */
    override fun openProfileDetailFragment() {
        try {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

            transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left,
                    R.anim.enter_from_right, R.anim.exit_to_right)

            transaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout, ProfileDetailFragment.newInstance())
            transaction.addToBackStack(ProfileDetailFragment.getTAG())
            transaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Shown without custom animations. It is also pushed onto the back stack, but a back press
     * never pops it, because onBackPressed closes the activity when any fragment other than the
     * detail fragment is on top.
     */
    fun openProfileHomeFragment() {
        try {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

            transaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout, ProfileHomeFragment.newInstance())
            transaction.addToBackStack(ProfileHomeFragment.TAG)
            transaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Back on the detail fragment only pops to the home fragment. Anywhere else the activity
     * closes, setting RESULT_OK with an empty intent when either the profile flag or the payment
     * flag in the view model is true; otherwise no result is set here. The non-short-circuit or
     * evaluates both flags.
     */
    override fun onBackPressed() {
        try {
            val fragment = supportFragmentManager.findFragmentById(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout)
            if (fragment is ProfileDetailFragment) {
                supportFragmentManager.popBackStack()
            } else {
                if (mViewModel?.isChangesHappened!! or mViewModel?.isPaymentChangesHappened!!)
                    setResult(Activity.RESULT_OK, Intent())
                exitPage(true)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The view model's click handlers and updateProfile call getNavigator(), so the
            // navigator is set before anything can trigger them.
            mViewModel?.setNavigator(this)
            // Seeds the view model with the user stored in shared preferences.
            mViewModel?.user = SPHelper.getInstance().user

            subscribeLiveData()
            // Only on first creation: after a recreation the fragment manager restores the
            // fragment already in the frame, and adding another would stack a duplicate.
            if (savedInstanceState == null)
                openProfileHomeFragment()
            // Paired with the removal in onDestroy.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            FBAnalytics.trackScreenName(this, "Profile Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        try {
            mViewModel?.let {
                // Success path of updateProfile. It hides the progress bar the view model showed,
                // saves the edited fields (which also sets isChangesHappened), shows the server
                // message, then goes back: this pops the detail fragment if it is on top, or
                // closes the screen with RESULT_OK.
                it.getUpdateProfileResponseLiveData?.observe(this, object : Observer<GenericResponse> {
                    override fun onChanged(response: GenericResponse) {
                        try {
                            updateProgressDialog(false)
                            mViewModel?.updateUserInfoInSP()
                            showToast(response.message!!)
                            onBackPressed()
                        } catch (e: java.lang.Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }

            mViewModel?.let {
                // Failure path: it only hides the progress bar and shows the message. The edited
                // fields stay unsaved and the screen stays where it is.
                it.getErrorResponseLiveData?.observe(this, object : Observer<GenericResponse?> {
                    override fun onChanged(response: GenericResponse?) {
                        response?.let {
                            try {
                                updateProgressDialog(false)
                                showToast(response.message!!)
                            } catch (e: java.lang.Exception) {
                                try {
                                    AppDataLog.TPostExep(e)
                                } catch (e: Exception) {
                                    AppDataLog.TPostExep(e)
                                }
                            }
                        }
                    }
                })
            }
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Closes the screen with finish() directly, skipping exitPage and setting no result.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown)
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            else
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
        } catch (e: java.lang.Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openCalender(date: String) {
    }

    /**
     * Handles the answer to the dialog from openLogoutDialog. It returns RESULT_OK with
     * IS_LOGOUT_FLOW set to true, which lets a caller tell logout apart from the plain RESULT_OK
     * of onBackPressed, whose intent has no extras. Other request codes are ignored.
     */
    override fun handleDialogAction(nRequestCode: Int) {
        if (nRequestCode == 1000) {
            try {
                val intent: Intent = Intent()
                intent.putExtra("IS_LOGOUT_FLOW", true)
                setResult(Activity.RESULT_OK, intent)
                exitPage(true)
            } catch (e: Exception) {
                AppDataLog.TPostExep(e)
            }
        }
    }

}
