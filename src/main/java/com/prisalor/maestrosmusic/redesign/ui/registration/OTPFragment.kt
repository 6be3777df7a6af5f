/*
 * Runs the registration step where the user enters a 4-digit SMS code, using a RegisterViewModel
 * scoped to the host activity for the country code, phone number and resend request. On view
 * creation it starts a 30-second countdown and asks the SMS Retriever API to listen. On success it
 * registers MySMSBroadcastReceiver with this fragment as its OTP listener, so otpReceived can fill
 * the pin field. Any edit that leaves exactly four characters enables Next and calls validation,
 * which stops the countdown and hands the pin to the navigator's verifyProcess. When the countdown
 * reaches zero the timer text hides and the resend link shows; resend clears the pin, asks the
 * view model to resend and restarts the countdown.
 */
package com.prisalor.maestrosmusic.redesign.ui.registration

import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.databinding.FragmentOtpBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseFragment
import com.prisalor.maestrosmusic.redesign.util.MySMSBroadcastReceiver
import com.prisalor.maestrosmusic.redesign.util.OTPListener
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import java.util.Timer
import java.util.TimerTask

class OTPFragment : BaseFragment<FragmentOtpBinding, RegisterViewModel>(), OTPListener {
    /**
     * The currently scheduled tick task, cleared together with the timer in stopOTPTimerTask.
     */
    private var otpResendTimerTask: OTPResendTimerTask? = null
    /**
     * Seconds left on the countdown; reset to 30 by startOTPTimerTask and decremented once per
     * tick inside the posted runnable.
     */
    private var nTimerSec = 30
    /**
     * Non-null only while a countdown is running, so startOTPTimerTask uses it to ignore a second
     * start.
     */
    private var autoRefreshTimer:Timer? = null
    /**
     * Created only after the retriever starts successfully and unregistered in onDestroyView.
     */
    private var mybroadcast: MySMSBroadcastReceiver? = null
    override fun subscribeLiveData() {

    }

    private fun startListeningOTP(){
        try {
            // context!! throws if the fragment is detached; the outer catch logs it and auto-fill
            // is simply not set up.
            val task: Task<Void> = SmsRetriever.getClient(context!!).startSmsRetriever();
            task.addOnSuccessListener(object : OnSuccessListener<Void> {
                override fun onSuccess(p0: Void?) {

                        try {

                            mybroadcast = MySMSBroadcastReceiver();
                            //register broadcast receiver to listen message.
                            var intentFilter = IntentFilter();
                            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
                            // The success callback is asynchronous, so the receiver is registered
                            // only if the fragment still has a context and a view.
                            if (context != null && this@OTPFragment.view != null)
                                context!!.registerReceiver(mybroadcast, intentFilter);
                            if (mybroadcast != null)
                                mybroadcast!!.setOtpListener(this@OTPFragment);

                        }
                        catch (e:Exception){
                            AppDataLog.TPostExep(e)
                        }
                }
            })
            // A failure is ignored: there is no auto-fill and the user types the code by hand.
            task.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(p0: Exception) {
                }
            })

        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        try {
            startOTPTimerTask()
            // Register for Auto OTP Fill
            startListeningOTP()

            mViewDataBinding?.viewTextResendSMS?.setOnClickListener {
                (mViewModel?.navigator as RegisterNavigator?)?.resendOTP()

            }
            // Builds e.g. "<otp_status_mes> +44" followed by the stored number; the !! throws if
            // the number is null, and the outer catch then skips all of the setup below.
            var strMessage: String =
                getString(R.string.otp_status_mes) + " " + mViewModel?.getCountryCode() + mViewModel?.getRegisterPhoneNumber()!!
            mViewDataBinding?.viewTextOTPStatus?.text = strMessage
            // Next starts disabled and grey until the pin field holds four characters.
            mViewDataBinding?.viewButtonNext?.isEnabled = false
            mViewDataBinding?.viewButtonNext?.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.medium_gray
                )
            )
            mViewDataBinding?.viewPin?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {

                    try {
                        // Only a length of exactly 4 enables Next: "123" keeps it grey, while
                        // "1234" enables it and immediately runs validation, so the user need not
                        // tap Next.
                        if (s.length == 4) {
                            mViewDataBinding?.viewButtonNext?.isEnabled = true
                            mViewDataBinding?.viewButtonNext?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.btn_text_white_bg
                                )
                            )
                            validation()
                        } else {
                            mViewDataBinding?.viewButtonNext?.isEnabled = false
                            mViewDataBinding?.viewButtonNext?.setTextColor(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.medium_gray
                                )
                            )
                        }
                    }
                    catch (e:Exception){
                        AppDataLog.TPostExep(e)
                    }

                }

            })

            // Clearing the pin first returns Next to its disabled state. The countdown can restart
            // because the resend link only becomes visible after stopOTPTimerTask has nulled the
            // timer.
            mViewDataBinding?.viewTextResendSMS?.setOnClickListener(View.OnClickListener {
                try {
                    resetOTP()
                    mViewModel?.resendOTP()
                    startOTPTimerTask()
                }
                catch (e:Exception){
                    AppDataLog.TPostExep(e)
                }
            })

            // The cast throws if the host is not a RegisterActivity; the exception is caught and
            // logged.
            mViewDataBinding?.viewImageBack?.setOnClickListener {
                try {
                    (activity as RegisterActivity).onBackPressed()
                }
                catch (e:Exception){
                    AppDataLog.TPostExep(e)
                }
            }

        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
        return mViewDataBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so it stops posting ticks after the fragment is gone.
        stopOTPTimerTask()
    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    /**
     * The receiver is tied to the view's lifetime, so it is unregistered here rather than in
     * onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        try {
            if (mybroadcast != null && context != null)
                context!!.unregisterReceiver(mybroadcast)
        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Track the screen for analytics
            ApplicationCallBack.getInstance().trackFragmentScreen("OTP Screen")
            FBAnalytics.trackScreenName(baseActivity, "OTP Screen")
        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Scoped to the activity, so this fragment shares one RegisterViewModel instance with the rest
     * of the registration flow.
     */
    override fun getViewModel(): RegisterViewModel {
        return ViewModelProviders.of(
            baseActivity!!,
            ViewModelFactory(requireContext())
        )[RegisterViewModel::class.java]
    }

    override fun getBindingVariable(): Int {
        return 13
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_otp
    }

    override fun isFragmentViewModel(): Boolean {
        return false
    }

    /**
     * Setting the text fires afterTextChanged, so a 4-character code from the SMS goes straight
     * through validation.
     */
    override fun otpReceived(otp: String?) {
        try {
            mViewDataBinding?.viewPin?.setText(otp)
        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * An empty pin fails the length check, so this also disables Next.
     */
    fun resetOTP() {
        try {
            mViewDataBinding?.viewPin?.setText("")
        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Runs on the Timer's background thread and posts every tick to the application handler, where
     * the views are updated.
     */
    private inner class OTPResendTimerTask : TimerTask() {
        override fun run() {
            try {
                ApplicationCallBack.getInstance()
                    .handler.post(Runnable {
                        try {
                            nTimerSec--
                            var nProgress: Int = (nTimerSec * 100) / 30
                            // Pads single digits, for example 9 gives " 00:09 " and 25 gives
                            // "00:25 ".
                            var strTimer: String = if (nTimerSec < 10) {
                                " 00:0" + nTimerSec.toString() + " "
                            } else {
                                "00:" + nTimerSec.toString() + " "
                            }
                            // The time is wrapped in a font tag so Html.fromHtml renders it in
                            // white between the two string resources.
                            var strMessage: String =
                                getString(R.string.otp_timer_pre) + " <font color='#ffffff'>" + strTimer + "</font>" + getString(
                                    R.string.otp_timer_suf
                                )
                            mViewDataBinding?.viewTextTimerStatus?.text =
                                Html.fromHtml(strMessage)
                            // The first tick runs with no delay and shows 29, so the 30th tick,
                            // about 29 seconds after the start, reaches 0 and ends the countdown.
                            if (nTimerSec == 0) {
                                stopOTPTimerTask()
                            }
                        }
                        catch (e:Exception){
                            AppDataLog.TPostExep(e)
                        }
                    })
            }
            catch (e:Exception){
                AppDataLog.TPostExep(e)
            }
        }
    }

    fun startOTPTimerTask(){
        try {
            // The null check means calling this while a countdown is running does not reset it or
            // add a second timer.
            if (autoRefreshTimer == null) {
                // Set the Timer on Text View
                mViewDataBinding?.viewTextTimerStatus?.visibility = View.VISIBLE
                mViewDataBinding?.viewTextResendSMS?.visibility = View.GONE

                nTimerSec = 30
                autoRefreshTimer = Timer()
                otpResendTimerTask = OTPResendTimerTask()
                // Starts with no delay and repeats every 1000 ms.
                autoRefreshTimer!!.schedule(
                    otpResendTimerTask,
                    0,
                    1000
                )
                AppDataLog.TLog(
                    javaClass.simpleName,
                    "AutoRefreshTimer is Started",
                    AppDataLog.nLOG_i
                )

            }
        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    fun stopOTPTimerTask(){
        try {
            if (autoRefreshTimer != null) {

                // Cancelling stops further ticks. Nulling the fields lets startOTPTimerTask create
                // a fresh timer, because a cancelled Timer cannot be scheduled again.
                autoRefreshTimer!!.cancel()
                autoRefreshTimer = null
                otpResendTimerTask = null
                AppDataLog.TLog(
                    javaClass.simpleName,
                    "AutoRefreshTimer is Stopped",
                    AppDataLog.nLOG_i
                )
                // Hide the timer and show the resend option
                mViewDataBinding?.viewTextTimerStatus?.visibility = View.GONE
                mViewDataBinding?.viewTextResendSMS?.visibility = View.VISIBLE

            }
        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    internal fun validation() {

        try {
            // The !! throws if the binding or pin view is missing; the catch logs the exception
            // and nothing is verified.
            var strPin: String = mViewDataBinding?.viewPin?.getText()!!.toString()
            // The length is checked again because validation is internal and callable from
            // elsewhere, not only from the text watcher.
            if (strPin.length == 4) {

                // Stopping the countdown here also shows the resend link while verification is
                // under way.
                stopOTPTimerTask()
                baseActivity?.closeSoftKeyBoard()
                (mViewModel?.navigator as RegisterNavigator?)?.verifyProcess(strPin)
            }
        }
        catch (e:Exception){
            AppDataLog.TPostExep(e)
        }
    }

    companion object {
        var TAG = OTPFragment::class.java.simpleName

        /**
         * Creates the fragment with an empty argument bundle; everything the screen shows comes
         * from the shared view model.
         */
        fun newInstance(): OTPFragment {
            val args = Bundle()

            val fragment =
                OTPFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
