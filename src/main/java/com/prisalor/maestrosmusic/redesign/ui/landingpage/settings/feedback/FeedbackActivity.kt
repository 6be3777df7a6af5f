/*
 * Runs one of three flows, cancel subscription, feedback or app issue, in a single activity by
 * swapping fragments into one frame and sending reports through FeedbackViewModel. The intent
 * extras pick the first fragment, and the FeedbackNavigator methods open further fragments, show
 * the email overlay, toggle progress and hide the keyboard. The overlay's buttons call the view
 * model's sendFeedback or sendAppIssue, and LiveData observers take the results back to hide
 * progress and either close the page or show a dialog. That dialog uses request code 1000, so its
 * OK button reaches handleDialogAction and closes the page as well. The free-trial observer is
 * added in onCreate, removed in onDestroy, and closes the page through trialPeriodExist.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityFeedbackBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>(),
    FeedbackNavigator {
    private val TAG = FeedbackActivity::class.java.simpleName

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so a recreated activity
     * gets the same instance and keeps its flow flags and LiveData values.
     */
    override fun getViewModel(): FeedbackViewModel = ViewModelProviders.of(this, ViewModelFactory(this))
        .get(FeedbackViewModel::class.java)

    override fun getBindingVariable(): Int = 5

    override fun getLayoutID(): Int = R.layout.activity_feedback

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    /**
     * Says this screen needs no network-change listener, and onNetWorkChanged above does nothing
     * either way.
     */
    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    /**
     * A back press first closes the email overlay if it is showing and does nothing else.
     */
    override fun onBackPressed() {
        try {
            if (mViewDataBinding?.viewTransparent?.visibility == View.VISIBLE) {
                updateViewMoreOptionView(false)
            } else {
                val fragment  = supportFragmentManager.findFragmentById(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout)
                // The three root fragments were also added with addToBackStack, so popping one
                // would leave an empty frame, which is why they leave the page instead; deeper
                // fragments such as AppIssueFragment are popped to return to the root.
                if(fragment is AppIssueTypeFragment || fragment is FeedbackFragment || fragment is CancelSubscriptionFragment){
                    exitPage(true)
                }else{
                    supportFragmentManager.popBackStack()
                }
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Every mViewModel!! below throws if the view model is null, and the outer catch then
            // skips the rest of this setup, including the click listeners.
            mViewModel?.setNavigator(this)
            subscribeLiveData()
            mViewModel?.isCancelSubscriptionFlow = intent.getBooleanExtra("IS_CANCEL_SUB_FLOW", false)
            mViewModel?.isFeedbackViewModel = intent.getBooleanExtra("IS_FEEDBACK_FLOW", false)
            // The cancel flag is checked first, so an intent with both extras true opens the
            // cancel-subscription flow, and one with neither opens the app-issue type list.
            if (mViewModel?.isCancelSubscriptionFlow!!) {
                mViewDataBinding?.viewTextTitle?.text = getString(R.string.cancel_sub)
                openCancelSubscriptionFragment()
            } else if (mViewModel?.isFeedbackViewModel!!) {
                mViewDataBinding?.viewTextTitle?.text = getString(R.string.giv_feedback)
                openFeedbackFragment()
            } else {
                mViewDataBinding?.viewTextTitle?.text = getString(R.string.app_iss)
                openAppIssueTypeFragment()
            }

            mViewDataBinding?.viewImageBack?.setOnClickListener {
                exitPage(true)
            }

            // Registration is undone in onDestroy, and while it is active a trialPeriodExist
            // callback finishes the page.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)

            // Swallow taps on the overlay so they do not reach the views behind it
            mViewDataBinding?.viewTransparent?.setOnClickListener {

            }

            // The submit button is enabled and styled only while the email field has text;
            // deleting the last character disables it and greys its text again.
            mViewDataBinding?.viewEditEmail?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    try {
                        if (s.isNotEmpty()) {
                            mViewDataBinding?.viewButtonSubmit?.isEnabled = true
                            mViewDataBinding?.viewButtonSubmit?.setBackgroundResource(R.drawable.button_curve_selected_white_24)
                            mViewDataBinding?.viewButtonSubmit?.setTextColor(
                                ContextCompat.getColor(
                                    this@FeedbackActivity,
                                    R.color.btn_text_white_bg
                                )
                            )
                        } else {
                            mViewDataBinding?.viewButtonSubmit?.isEnabled = false
                            mViewDataBinding?.viewButtonSubmit?.setBackgroundResource(R.drawable.button_curve_unselected_24dp)
                            mViewDataBinding?.viewButtonSubmit?.setTextColor(
                                ContextCompat.getColor(
                                    this@FeedbackActivity,
                                    R.color.medium_gray
                                )
                            )
                        }
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })

            mViewDataBinding?.viewButtonSubmit?.setOnClickListener {
                try {
                    val email = mViewDataBinding?.viewEditEmail?.text
                    val emailText: String = email.toString()
                    if (!emailText.matches(Regex("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"))) {
                        showToast("Invalid Email Address")
                    } else {
                        // Progress stays visible until a response or error observer in
                        // subscribeLiveData hides it.
                        updateProgressDialog(true)
                        if (mViewModel?.isFeedbackViewModel!!) {
                            mViewModel?.sendFeedback(emailText)
                        } else {
                            mViewModel?.sendAppIssue(emailText)
                        }
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            // The no-email path skips validation and sends an empty string through the same view
            // model calls.
            mViewDataBinding?.viewButtonNoEmail?.setOnClickListener {
                try {
                    updateProgressDialog(true)
                    if (mViewModel?.isFeedbackViewModel!!) {
                        mViewModel?.sendFeedback("")
                    } else {
                        mViewModel?.sendAppIssue("")
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
        } catch (e: Exception) {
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
            // All three flows report the same screen name, so analytics cannot tell them apart by
            // screen.
            FBAnalytics.trackScreenName(this, "CancelSubscription or AppIssue or Feedback Page")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * This fragment is animated in above the type list and goes on the back stack, so a back press
     * pops it and returns to the list.
     */
    override fun openAppIssueFragment() {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(
                R.anim.enter_from_left,
                R.anim.exit_to_left,
                R.anim.enter_from_right,
                R.anim.exit_to_right
            )
            fragmentTransaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout, AppIssueFragment.newInstance())
            fragmentTransaction.addToBackStack(AppIssueFragment.TAG)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * It replaces whatever is in the frame, and the back-stack entry is why onBackPressed checks
     * for this type and exits instead of popping.
     */
    override fun openAppIssueTypeFragment() {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout, AppIssueTypeFragment.newInstance())
            fragmentTransaction.addToBackStack(AppIssueTypeFragment.TAG)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openCancelSubscriptionFragment() {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout,
                CancelSubscriptionFragment.newInstance()
            )
            fragmentTransaction.addToBackStack(FeedbackFragment.TAG)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The email "screen" is the overlay and options panel inside this activity, slid in by
     * updateViewMoreOptionView.
     */
    override fun openEmailValidatorScreen() {
        try {
            updateViewMoreOptionView(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openFeedbackFragment() {
        try {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.maestrosmusicinc.maestrosmusic.R.id.viewFrameLayout, FeedbackFragment.newInstance())
            fragmentTransaction.addToBackStack(FeedbackFragment.TAG)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun subscribeLiveData() {
        try {
            // When isEmailMissingFlow is true the page closes after a toast, and otherwise the
            // server message appears in a dialog whose OK button closes the page through request
            // code 1000. A null message throws after progress is already hidden, so the spinner
            // does not stay on screen.
            mViewModel?.getAppIssueResponseLiveData?.observe(this, Observer {
                try {
                    updateProgressDialog(false)
                    if (mViewModel?.isEmailMissingFlow!!) {
                        showToast("Updated Successfully")
                        exitPage(true)
                    } else {
                        showDialogMessage(it.message!!)
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })

            mViewModel?.getFeedbackResponseLiveData?.observe(this, Observer {
                try {

                    updateProgressDialog(false)
                    if (mViewModel?.isEmailMissingFlow!!) {
                        showToast("Updated Successfully")
                        exitPage(true)
                    } else {
                        showDialogMessage(it.message!!)
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })

            // Cancel-subscription results always go to the dialog, with no email-missing branch.
            mViewModel?.getCancelSubscriptionResponseLiveData?.observe(this, Observer {
                try {
                    updateProgressDialog(false)
                    showDialogMessage(it.message!!)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })

            // Resetting the value to null after showing it means a later observer, for example
            // after recreation, does not get the old error replayed, and the null check skips the
            // callback that reset itself triggers.
            mViewModel?.getErrorResponseLiveData?.observe(this, Observer {
                try {
                    it?.let {
                        try {
                            updateProgressDialog(false)
                            showToast(it.message!!)
                            mViewModel?.errorResponse?.postValue(null)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
    /**
     * Request code 1000 ties this dialog's positive button to handleDialogAction, which closes the
     * page.
     */
    private fun showDialogMessage(messageIn: String) {
        val messageBuilder = DialogMessageBuilder("", messageIn, true)
        messageBuilder.setRequestCode(1000)
        messageBuilder.setPositiveText(getString(R.string.ok))
        messageBuilder.setIconResourceID(R.drawable.ic_succes_green_circle)
        showDialog(messageBuilder)
    }

    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * The keyboard is hidden both when progress starts and when it stops, so it does not cover the
     * result dialog or toast.
     */
    override fun updateProgressDialog(isShown: Boolean) {
        try {
            hideKeyboard()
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
     * The overlay's visibility changes right away, and only the options panel is a target of the
     * slide, so only the panel animates from the bottom over 500 ms.
     */
    fun updateViewMoreOptionView(isShown: Boolean) {
        try {
            if (isShown) {
                mViewDataBinding?.viewTransparent?.visibility = View.VISIBLE
            } else {
                mViewDataBinding?.viewTransparent?.visibility = View.GONE
            }
            val slide = Slide(Gravity.BOTTOM)
            slide.duration = 500
            slide.addTarget(R.id.viewConstraintViewMoreOption)
            // beginDelayedTransition has to run before the panel's visibility changes below, since
            // the transition records the state at this call and animates to the next layout.
            TransitionManager.beginDelayedTransition(findViewById(com.maestrosmusicinc.maestrosmusic.R.id.viewConstraintParent), slide)
            if (isShown) {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.viewConstraintViewMoreOption).visibility = View.GONE
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun closeKeyboard() {
        try {
            hideKeyboard()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Only code 1000, from showDialogMessage, is handled, and any other request code is ignored.
     */
    override fun handleDialogAction(nRequestCode: Int) {
        when(nRequestCode){
            1000 ->{
                exitPage(true)
            }
        }
    }
}
