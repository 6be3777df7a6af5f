/*
 * Gives screens a shared base that binds a layout to a view model, shows toasts and progress
 * dialogs driven by the view model's LiveData, and can report network changes. onCreate pins the
 * font scale, inflates the layout through data binding, obtains the view model and then subscribes
 * to its showToastMessage and showProgressDialog streams, in that order, since subscribing needs
 * the view model. Network callbacks go from a ConnectivityReceiver, registered in onResume and
 * removed in onPause, through onNetworkConnectionChanged to the subclass's onNetWorkChanged.
 * Custom dialogs have a positive button that either opens PaymentActivity or hands a request code
 * to the subclass.
 */
package com.prisalor.maestrosmusic.redesign.base

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.databinding.CustomDialogBinding
import com.prisalor.maestrosmusic.redesign.ui.landingpage.settings.payment.PaymentActivity
import com.prisalor.maestrosmusic.redesign.util.DialogMessageBuilder
import com.prisalor.maestrosmusic.redesign.util.NetworkUtil
import com.prisalor.maestrosmusic.redesign.util.ProgressDialogContent
import com.prisalor.maestrosmusic.util.AppDataLog
import android.widget.EditText

/**
 * VB is the binding generated for the layout from getLayoutID, and VM is the view model bound into
 * it. The activity itself is the listener given to its ConnectivityReceiver.
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel<*>> : AppCompatActivity(), ConnectivityReceiverListener {

    /**
     * A new dialog is created on each showProgressDialog call. The field is lateinit, so
     * dismissProgressDialog checks isInitialized before using it.
     */
    private lateinit var dialog: ProgressDialog
    /**
     * Assigned only in onResume when network listening is enabled. onPause unregisters this same
     * instance, so isEnableNetworkChangedListener must give the same answer in both callbacks.
     */
    private lateinit var connectivityReceiver: ConnectivityReceiver
    var mViewDataBinding: VB? = null
        private set
    /**
     * Public and settable, so a subclass may assign it before onCreate reaches performDataBinding.
     * In that case getViewModel is never called.
     */
    var mViewModel: VM? = null
    /**
     * Function forms of the property getters. JvmName gives them distinct JVM names so they do not
     * clash with the getMViewModel and getMViewDataBinding getters Kotlin already generates.
     */
    @JvmName("mViewModelOf") fun getMViewModel() = mViewModel
    @JvmName("mViewDataBindingOf") fun getMViewDataBinding() = mViewDataBinding

    /**
     * Rechecked through NetworkUtil on every read rather than cached.
     */
    val isNetWorkConnected: Boolean
        get() = NetworkUtil.isNetworkConnected()
    /**
     * Renamed on the JVM for the same reason as the getters above, since the property already
     * produces an isNetWorkConnected getter.
     */
    @JvmName("isNetWorkConnectedNow") fun isNetWorkConnected() = isNetWorkConnected

    abstract fun getLayoutID(): Int

    /**
     * Return 0 to skip binding the view model into the layout.
     */
    abstract fun getBindingVariable(): Int

    abstract fun getViewModel(): VM

    /**
     * Read in both onResume and onPause to decide whether to register and unregister the receiver.
     */
    abstract fun isEnableNetworkChangedListener(): Boolean

    abstract fun onNetWorkChanged(isConnected: Boolean)

    /**
     * Receives the nonzero request code of a dialog's positive button, except 9999, which
     * showDialog handles itself.
     */
    abstract fun handleDialogAction(nRequestCode: Int)

    abstract fun subscribeLiveData()

    /**
     * A failure in any of the three setup steps is posted rather than crashing the activity.
     * adjustFontScale runs before inflation so the layout inflates with the pinned scale.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            adjustFontScale()
            performDataBinding()
            subscribeUILiveData()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        onNetWorkChanged(isConnected)
    }

    /**
     * A new receiver is created on each resume and registered for connectivity broadcasts, so
     * callbacks arrive only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (isEnableNetworkChangedListener()) {
                connectivityReceiver = ConnectivityReceiver(this)
                registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    override fun onPause() {
        super.onPause()
        try {
            if (isEnableNetworkChangedListener()) {
                unregisterReceiver(connectivityReceiver)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    // Pins the font scale to 1.0 regardless of the system font size setting
    private fun adjustFontScale() {
        try {
            val configuration = resources.configuration
            configuration.fontScale = 1.0.toFloat()
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Refreshes the metrics from the current display before the scaled density is
            // recalculated.
            wm.defaultDisplay.getMetrics(metrics)
            // With fontScale 1.0, scaledDensity equals density, so 1sp renders like 1dp. For
            // example, density 2.0 gives scaledDensity 2.0 whatever the system text size is.
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Performs the data binding for the activity
     */
    private fun performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutID())
        // Keeps a view model a subclass has already set, and calls getViewModel only when none
        // exists.
        this.mViewModel = if (mViewModel == null) getViewModel() else mViewModel
        // A binding variable id of 0 means the layout has no view model variable, so nothing is
        // set or executed.
        if (getBindingVariable() != 0) {
            mViewDataBinding?.setVariable(getBindingVariable(), mViewModel)
            mViewDataBinding?.executePendingBindings()
        }
    }

    private fun subscribeUILiveData() {
        // Thrown when no view model exists. onCreate catches it, and the screen then gets no toast
        // or progress updates.
        if (mViewModel == null) throw NullPointerException()
        mViewModel!!.showToastMessage.observe(this, object : Observer<String> {
            override fun onChanged(msg: String?) {
                if (msg != null) {
                    showToast(msg)
                    if (mViewModel != null && mViewModel!!.showToastMessage != null) {
                        // Clearing the value after showing it stops LiveData from redelivering the
                        // same message to a new observer, such as after the activity is recreated.
                        mViewModel!!.showToastMessage.postValue(null)
                    }
                }
            }
        })
        mViewModel!!.showProgressDialog.observe(this, object : Observer<ProgressDialogContent> {
            override fun onChanged(content: ProgressDialogContent?) {
                if (content != null) {
                    // A content with showProgressDialog true shows the dialog with its message and
                    // is then cleared. A content with false dismisses any open dialog and stays as
                    // the current value.
                    if (content.showProgressDialog) {
                        showProgressDialog(content.msg)
                        if (mViewModel != null && mViewModel!!.showProgressDialog != null) {
                            mViewModel!!.showProgressDialog.postValue(null)
                        }
                    } else {
                        dismissProgressDialog()
                    }
                }
            }
        })
    }

    /**
     * Hides the keyboard for whichever view has focus, and does nothing when no view is focused.
     * hideKeyboard below does the same.
     */
    fun closeSoftKeyBoard() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null)
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Safe to call before any dialog was ever created, because of the isInitialized check.
     */
    fun dismissProgressDialog() {
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    fun exitPage(withAnim: Boolean) {
        finish()
        if (withAnim) {
            overridePendingTransition(R.anim.move_left, R.anim.move_right)
        }
    }

    fun exitPageInBottom() {
        finish()
        overridePendingTransition(R.anim.slide_y_nothing, R.anim.bottom_down)
    }

    fun hideKeyboard() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null)
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Acts only when the overlay is not already GONE. It then lets touches reach the window again,
     * undoing showProgress.
     */
    fun hideProgress(layout: RelativeLayout) {
        try {
            if (layout.visibility != View.GONE) {
                layout.visibility = View.GONE
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun onProgressBar(view: View) {

    }

    fun openSoftKeyBoard(viewEditText_in: EditText) {
        try {
            viewEditText_in.requestFocus()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested first so the field is the one that receives input. SHOW_FORCED
            // keeps the keyboard up until it is hidden explicitly.
            inputMethodManager.showSoftInput(viewEditText_in, InputMethodManager.SHOW_FORCED)
        } catch (ex: Exception) {
            AppDataLog.TPostExep(ex)
        }

    }

    /**
     * Builds an AlertDialog around the custom_dialog layout from the builder's settings. An empty
     * title hides the title view, a single-button builder hides the negative button, and icon id 0
     * hides the image. The dialog is not cancelable, so only one of its buttons closes it.
     */
    fun showDialog(dialogMessageBuilder: DialogMessageBuilder) {
        try {
            val builder = AlertDialog.Builder(this)
            val customDialogBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.custom_dialog, null, false) as CustomDialogBinding
            if (dialogMessageBuilder.getTitle().length == 0) {
                customDialogBinding.viewTextTitle.visibility = View.GONE
            } else {
                customDialogBinding.viewTextTitle.text = dialogMessageBuilder.getTitle()
            }

            customDialogBinding.viewTextDesc.text = dialogMessageBuilder.getMessage()
            customDialogBinding.viewButtonPositive.text = dialogMessageBuilder.getPositiveText()

            if (dialogMessageBuilder.isSingleButton()) {
                customDialogBinding.viewButtonNegative.visibility = View.GONE
            } else {
                customDialogBinding.viewButtonNegative.text = dialogMessageBuilder.getNegativeText()
            }

            if (dialogMessageBuilder.getIconResourceID() != 0) {
                customDialogBinding.viewImage.setImageResource(dialogMessageBuilder.getIconResourceID())
            } else {
                customDialogBinding.viewImage.visibility = View.GONE
            }

            builder.setView(customDialogBinding.root)
            val b = builder.create()
            b.setCancelable(false)
            // The negative button only closes the dialog and triggers no callback.
            customDialogBinding.viewButtonNegative.setOnClickListener { b.dismiss() }
            customDialogBinding.viewButtonPositive.setOnClickListener {
                try {
                    b.dismiss()
                    // Request code 0 means the positive button just closes the dialog.
                    if (dialogMessageBuilder.getRequestCode() != 0) {
                        // Request code 9999 opens the subscription page
                        if (dialogMessageBuilder.getRequestCode() == 9999) {
                            val intent = Intent(this@BaseActivity, PaymentActivity::class.java)
                            startActivity(intent)
                        } else {
                            // Any other nonzero code, such as one a subclass sets on its builder,
                            // goes to handleDialogAction.
                            handleDialogAction(dialogMessageBuilder.getRequestCode())
                        }
                    }
                } catch (e: Exception) {
                    AppDataLog.TPostExep(e)
                }
            }

            b.show()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Shows a dialog with no title and request code 9999, so its positive button opens
     * PaymentActivity through showDialog. The flag only chooses the download message over the
     * general feature message.
     */
    fun showFeaturedExpDialog(isDownloadWarningDailog: Boolean) {
        try {
            var message = getString(R.string.feature_rest_message)
            if (isDownloadWarningDailog) {
                message = getString(R.string.download_rest_message)
            }
            val dialogFormBuilder = DialogMessageBuilder("", message)
            dialogFormBuilder.setRequestCode(9999)
            dialogFormBuilder.setPositiveText(getString(R.string.sub_now))
            dialogFormBuilder.setNegativeText(getString(R.string.cancel))
            showDialog(dialogFormBuilder)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Shows the overlay and marks the window not touchable, so the screen ignores taps until
     * hideProgress runs.
     */
    fun showProgress(layout: RelativeLayout) {
        try {
            layout.visibility = View.VISIBLE
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun showProgressDialog(message: String) {
        try {
            // Closes any dialog still showing before the field is replaced, so an earlier dialog
            // is not left open without a reference.
            dismissProgressDialog()
            dialog = ProgressDialog(this)
            dialog.setMessage(message)
            dialog.setCancelable(false)
            dialog.show()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun showToast(message: String) {
        // Uses the application context so the toast is not tied to this activity's window.
        Toast.makeText(applicationContext, "" + message, Toast.LENGTH_SHORT).show()
    }

    fun updateStatusBarColor(nColor: Int) {
        // Status bar colouring needs API 21 and is skipped on older versions. The flag lets the
        // window draw the bar background so the colour applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = nColor
        }
    }

    /**
     * Ignores the intent's contents and asks NetworkUtil for the current state on every broadcast.
     * It then forwards the result to its listener, which in this class is the activity that
     * created it.
     */
    class ConnectivityReceiver : BroadcastReceiver {
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        constructor(connectivityReceiverListener_in: ConnectivityReceiverListener?) {
            this.connectivityReceiverListener = connectivityReceiverListener_in
        }

        override fun onReceive(context: Context, intent: Intent) {
            val networkConnected = NetworkUtil.isNetworkConnected()
            // With a null listener the broadcast has no effect.
            connectivityReceiverListener?.onNetworkConnectionChanged(networkConnected)
        }
    }

}
