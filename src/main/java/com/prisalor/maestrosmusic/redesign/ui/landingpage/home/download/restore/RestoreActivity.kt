/*
 * Hosts a three-step restore flow in which a frame layout swaps StepOneFragment, StepTwoFragment
 * and StepThreeFragment when RestoreViewModel makes navigator calls. StepOneFragment gets that
 * view model from this activity's scope. The activity sets itself as navigator in onCreate and
 * shows step one only on a fresh start, not when it is recreated. killPage and the back image both
 * return RESULT_OK with an empty intent, while trialPeriodExist closes the page without setting a
 * result. A free-trial observer is registered with the UniversalModel singleton on create and
 * removed on destroy.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.download.restore

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.databinding.ActivityRestoreBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.maestrosmusicinc.maestrosmusic.R

class RestoreActivity : BaseActivity<ActivityRestoreBinding, RestoreViewModel>(), RestoreNavigator {

    private var TAG: String = RestoreActivity::class.java.simpleName

    override fun getViewModel(): RestoreViewModel = ViewModelProviders.of(this, ViewModelFactory(this))
        .get(RestoreViewModel::class.java)

    override fun getBindingVariable(): Int = 14

    override fun getLayoutID(): Int = com.prisalor.maestrosmusic.R.layout.activity_restore

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun isEnableNetworkChangedListener(): Boolean = false

    /**
     * Left empty and without a call to super, so the system back button does nothing and the back
     * stack built by the open-step methods is never popped from here; the user leaves through the
     * back image or the view model's actions.
     */
    override fun onBackPressed() {}

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun subscribeLiveData() {

    }

    /**
     * Sets RESULT_OK before exitPage so the calling screen sees a success result; an exception is
     * logged, not thrown.
     */
    override fun killPage() {
        try {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            exitPage(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The navigator must be set before any click reaches the view model, because its
            // handlers call navigator methods directly.
            mViewModel?.setNavigator(this)
            subscribeLiveData()

            // Same result and exit path as killPage.
            mViewDataBinding?.viewImageBack?.setOnClickListener {
                try {
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    exitPage(true)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }
            // Registers this activity with a singleton; the matching removal in onDestroy must
            // stay, or the singleton keeps a reference to a destroyed activity.
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
            // On recreation the fragment manager restores its own back stack, so adding step one
            // again would stack a duplicate.
            if (savedInstanceState == null)
                openStepOneFragment()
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
            FBAnalytics.trackScreenName(this, "Restore Download Page")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Step one uses no custom animations and does not set the step counter text.
     */
    override fun openStepOneFragment() {
        try {
            val manager = supportFragmentManager
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.replace(R.id.viewFrameLayout, StepOneFragment.newInstance())
            fragmentTransaction.addToBackStack(StepOneFragment.TAG)
            fragmentTransaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openStepThreeFragment() {
        try {
            val manager = supportFragmentManager
            val fragmentTransaction = manager.beginTransaction()
            // Enter and exit animations for forward moves, then for pop moves; the counter text is
            // set right after the commit is queued.
            fragmentTransaction.setCustomAnimations(com.prisalor.maestrosmusic.R.anim.enter_from_left, com.prisalor.maestrosmusic.R.anim.exit_to_left, com.prisalor.maestrosmusic.R.anim.enter_from_right, com.prisalor.maestrosmusic.R.anim.exit_to_right)
            fragmentTransaction.replace(R.id.viewFrameLayout, StepThreeFragment.newInstance())
            fragmentTransaction.addToBackStack(StepThreeFragment.TAG)
            fragmentTransaction.commit()
            mViewDataBinding?.viewTextStepCount?.text = getString(com.prisalor.maestrosmusic.R.string.step3)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openStepTwoFragment() {
        try {
            val manager = supportFragmentManager
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.setCustomAnimations(com.prisalor.maestrosmusic.R.anim.enter_from_left, com.prisalor.maestrosmusic.R.anim.exit_to_left, com.prisalor.maestrosmusic.R.anim.enter_from_right, com.prisalor.maestrosmusic.R.anim.exit_to_right)
            fragmentTransaction.replace(R.id.viewFrameLayout, StepTwoFragment.newInstance())
            fragmentTransaction.addToBackStack(StepTwoFragment.TAG)
            fragmentTransaction.commit()
            mViewDataBinding?.viewTextStepCount?.text = getString(com.prisalor.maestrosmusic.R.string.step2)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Finishes without setResult, so the caller gets any result set earlier, or RESULT_CANCELED by
     * default.
     */
    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
