/*
 * Shows the user's notification list and reacts to what the view model reports. onCreate registers
 * the activity as navigator and attaches observers for the notification, delete-all and error
 * LiveData. It then shows the progress overlay before starting the fetch, so each observer that
 * hides the overlay has something to hide. Fetched lists go through setRecyclerView, which either
 * shows the empty status text or builds a fresh adapter. Between onCreate and onDestroy the
 * activity is registered as a free-trial observer on the UniversalModel singleton, and
 * trialPeriodExist closes it.
 */
package com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.ActivityNotificationNewBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.model.Notification
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.program.ProgramPage
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.redesign.util.UniversalModel
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog

class NotificationActivity : BaseActivity<ActivityNotificationNewBinding, NotificationViewModel>(), NotificationNavigator {

    private val TAG: String = NotificationActivity::class.java.simpleName
    /**
     * Holds the adapter built by the last non-empty fetch so the delete-all observer can clear it;
     * stays null until then.
     */
    private var notificationAdaptor: NotificationAdaptor? = null


    override fun getViewModel(): NotificationViewModel {
        return ViewModelProviders.of(this, ViewModelFactory(this)).get(NotificationViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 0
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_notification_new
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun onClickNotification(notification: Notification) {
    }

    override fun clearAll() {
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    override fun trialPeriodExist() {
        try {
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun handleNotificationClickAction(type: Int, attrID: Int) {
        try {
            // 100 opens the program page, 102 opens the payment page
            if (type == 100) {
                val i = Intent(this@NotificationActivity, ProgramPage::class.java)
                startActivity(i)
                // Only the program page gets the slide-up animation; the payment page opens with
                // the default transition.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_y_nothing)
            } else if (type == 102) {
                val i = Intent(this@NotificationActivity, PaymentActivity::class.java)
                startActivity(i)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                // The !! throws if the binding is not set yet; the catch logs it and the overlay
                // stays as it was.
                showProgress(mViewDataBinding?.viewLayProgressBar!!)
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar!!)
            }

        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onBackPressed() {
        try {
            exitPage(true)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mViewModel?.setNavigator(this)
            subscribeLiveData()
            updateProgressDialog(true)
            mViewModel?.fetchNotifications()
            // The back arrow goes through onBackPressed so both ways out use exitPage(true).
            mViewDataBinding?.viewImageBack?.setOnClickListener { onBackPressed() }
            UniversalModel.getInstance().addFreeTrialExistObserver(this)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so the UniversalModel singleton stops referring to
        // this destroyed activity.
        UniversalModel.getInstance().removeFreeTrialExistObserver(this)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume, so returning from the program or payment page logs the screen
            // again.
            FBAnalytics.trackScreenName(this, "Notification List Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun subscribeLiveData() {
        try {
            mViewModel?.getNotificationResponseLiveData?.observe(this, androidx.lifecycle.Observer { data ->
                try {
                    updateProgressDialog(false)
                    // The cast throws if the emitted value is not an ArrayList; the catch then
                    // logs it after the overlay is already hidden.
                    setRecyclerView(data as ArrayList<Notification>)
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })
            // The response value is not read: any emission empties the adapter and shows the empty
            // status text.
            mViewModel?.getDeleteAllNotificationResponseLiveData?.observe(this, androidx.lifecycle.Observer { response ->
                try {
                    updateProgressDialog(false)
                    notificationAdaptor?.clearAll()
                    mViewDataBinding?.viewRecyclerNotification?.visibility = View.GONE
                    mViewDataBinding?.viewTextNotificationStatus?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            })
            mViewModel?.getErrorResponseLiveData?.observe(this, androidx.lifecycle.Observer { response ->
                if (response != null) {
                    try {
                        updateProgressDialog(false)
                        // message!! throws on a null message; the overlay is hidden first, so it
                        // still goes away and only the toast is lost.
                        this@NotificationActivity.showToast(response.message!!)
                        // Posting null clears the stored error so it is not toasted again; null
                        // values are skipped by the check above.
                        mViewModel?.errorResponse?.postValue(null)
                    } catch (e: Exception) {
                        try {
                            AppDataLog.TPostExep(e)
                        } catch (ex: Exception) {
                            AppDataLog.TPostExep(ex)
                        }

                    }

                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun setRecyclerView(notifications: ArrayList<Notification>) {
        try {
            // An empty list shows only the status text and builds no adapter, so
            // notificationAdaptor keeps its previous value.
            if (notifications.size == 0) {
                mViewDataBinding?.viewRecyclerNotification?.visibility = View.GONE
                mViewDataBinding?.viewTextNotificationStatus?.visibility = View.VISIBLE
            } else {
                mViewDataBinding?.viewRecyclerNotification?.visibility = View.VISIBLE
                mViewDataBinding?.viewTextNotificationStatus?.visibility = View.GONE
                val imageBaseUrl = SPHelper.getInstance().getBaseUrl(0)
                // Each non-empty fetch builds a new adapter over the same list object, and the
                // adapter fills in display dates as it is created.
                notificationAdaptor = NotificationAdaptor(this@NotificationActivity, notifications, imageBaseUrl, mViewModel)
                val manager = LinearLayoutManager(this@NotificationActivity, LinearLayoutManager.VERTICAL, false)
                mViewDataBinding?.viewRecyclerNotification?.layoutManager = manager
                mViewDataBinding?.viewRecyclerNotification?.adapter = notificationAdaptor
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
