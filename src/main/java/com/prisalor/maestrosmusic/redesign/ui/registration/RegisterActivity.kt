/*
 * Runs the registration screen: it swaps the home, mobile-number and OTP fragments in one
 * container and starts phone-number hint, Google and Facebook sign-in. Results from those external
 * flows come back through onActivityResult or the Facebook callback and are passed on to
 * RegisterViewModel. The view model answers through LiveData streams observed in
 * subscribeLiveData. Those observers hide the progress overlay, move to the OTP step, show errors,
 * or store the user and open LandingPage. The navigator and observers are wired in onCreate before
 * the first fragment is shown, so responses always find a listener.
 */
package com.prisalor.maestrosmusic.redesign.ui.registration

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.ViewModelProviders

import com.prisalor.maestrosmusic.databinding.ActivityRegistrationBinding
import com.prisalor.maestrosmusic.redesign.analytics.FBAnalytics
import com.prisalor.maestrosmusic.redesign.base.BaseActivity
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.redesign.util.OTPListener
import com.prisalor.maestrosmusic.redesign.util.ViewModelFactory
import com.prisalor.maestrosmusic.util.AppDataLog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.maestrosmusicinc.maestrosmusic.R
import com.smartlook.sdk.smartlook.Smartlook

import org.json.JSONObject

/**
 * Serves as the view model's navigator and as the Google API client's connection listener, so the
 * view model drives screen changes only through the overrides below.
 */
class RegisterActivity : BaseActivity<ActivityRegistrationBinding, RegisterViewModel>(),
    OTPListener,
    GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener,
    RegisterNavigator {

    /**
     * Built in onCreate; getHintPhoneNumber and googlePlusLoginProcess read it, so calling either
     * before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Request code that onActivityResult matches to route the phone-number hint picker result.
     */
    private val RESOLVE_HINT = 2
    /**
     * Created in onCreate and registered with LoginManager; onActivityResult hands it every
     * request code that is neither RESOLVE_HINT nor RC_SIGN_IN.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Request code that onActivityResult matches to route the Google sign-in result.
     */
    private val RC_SIGN_IN: Int = 199
    private val TAG = RegisterActivity::class.java.simpleName

    override fun onConnected(bundle: Bundle?) {

    }

    override fun onConnectionSuspended(i: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }

    override fun otpReceived(otp: String?) {
        try {
            showToast("OTP is=$otp")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Only shows the overlay; the matching hide runs in the resend-response observer in
     * subscribeLiveData.
     */
    override fun resendOTP() {
        try {
            // The elvis-throw pattern used throughout turns a missing binding into an exception
            // that the catch logs, so the overlay is just skipped.
            showProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Unlike most navigator methods here, this has no try/catch, so a SendIntentException reaches
     * the caller.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun getHintPhoneNumber() {
        val hintRequest =
            HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
        // The picker result returns through onActivityResult under RESOLVE_HINT, where the chosen
        // number is trimmed and sent to MobileNumberFragment.
        val intent = Auth.CredentialsApi.getHintPickerIntent(mGoogleApiClient, hintRequest)
        startIntentSenderForResult(intent.intentSender, RESOLVE_HINT, null, 0, 0, 0)
    }

    override fun openMobileNumberFragment() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // The four animations are the enter and exit for the forward transaction, then the
            // pop-enter and pop-exit used when Back pops it.
            transaction.setCustomAnimations(
                com.prisalor.maestrosmusic.R.anim.enter_from_left,
                com.prisalor.maestrosmusic.R.anim.exit_to_left,
                com.prisalor.maestrosmusic.R.anim.enter_from_right,
                com.prisalor.maestrosmusic.R.anim.exit_to_right
            )
            transaction.replace(
                R.id.viewFrameLayout,
                MobileNumberFragment.newInstance()
            )
            // Tagged back-stack entry, so popBackStack in onBackPressed returns to the previous
            // step.
            transaction.addToBackStack(MobileNumberFragment.TAG)
            transaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openOTPFragment() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                com.prisalor.maestrosmusic.R.anim.enter_from_left,
                com.prisalor.maestrosmusic.R.anim.exit_to_left,
                com.prisalor.maestrosmusic.R.anim.enter_from_right,
                com.prisalor.maestrosmusic.R.anim.exit_to_right
            )
            transaction.replace(
                R.id.viewFrameLayout,
                OTPFragment.newInstance()
            )
            // The OTP step stays on the back stack, and clearOTP later looks for it in the same
            // container.
            transaction.addToBackStack(OTPFragment.TAG)
            transaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun openRegisterFragment() {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.viewFrameLayout,
                RegisterHomeFragment.newInstance()
            )
            // The home fragment also goes on the back stack, so popping it would leave the
            // container empty; onBackPressed finishes the activity instead when home is showing.
            transaction.addToBackStack(null)
            transaction.commit()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun fbLoginProcess() {
        try {
            // Logs out first so any cached Facebook session is dropped before the new
            // read-permission login starts.
            LoginManager.getInstance().logOut()
            // The outcome comes back through onActivityResult to callbackManager, which calls the
            // FacebookCallback registered in onCreate.
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("public_profile", "email", "user_about_me"))
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun googlePlusLoginProcess() {
        // No try/catch here; the result returns under RC_SIGN_IN and goes to
        // handleGoogleSignInResult.
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun launchLandingPage() {
        try {
            startActivity(Intent(this, LandingPage::class.java))
            // Finishing removes registration from the task, so Back from LandingPage does not come
            // back here.
            finish()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Handles the results of the phone number hint picker, Google sign-in and Facebook login
     *
     * @param requestCode request code
     * @param resultCode  result code
     * @param data        result data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any requestCode that is neither RESOLVE_HINT nor RC_SIGN_IN falls to callbackManager,
        // which is how the Facebook login result arrives.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == RESOLVE_HINT) {
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent or a missing credential throws here, and the outer catch logs
                    // it.
                    val cred = data!!.getParcelableExtra<Credential>(
                        Credential.EXTRA_KEY
                    ) ?: throw NullPointerException()
                    var selectedPhoneNumber = cred.id
                    // Numbers shorter than mobileNumberLength are dropped silently; longer ones
                    // keep only the trailing digits, so a country prefix is cut off, e.g.
                    // "+15550001234" with length 10 becomes "5550001234".
                    if (selectedPhoneNumber.length >= mViewModel?.mobileNumberLength
                            ?: throw NullPointerException()
                    ) {
                        selectedPhoneNumber = selectedPhoneNumber.takeLast(
                            mViewModel?.mobileNumberLength
                                ?: throw NullPointerException()
                        )
                        val fragment =
                            supportFragmentManager.findFragmentById(R.id.viewFrameLayout)
                        // The number is applied only if the mobile-number step is still the
                        // visible fragment; otherwise the pick is discarded.
                        if (fragment is MobileNumberFragment) {
                            fragment.updateMobileNumber(selectedPhoneNumber)
                        }
                    }
                }
            } else if (requestCode == RC_SIGN_IN) {
                mViewModel?.handleGoogleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data))
            } else if (callbackManager != null) callbackManager?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun getViewModel(): RegisterViewModel {
        val factory = ViewModelFactory(this)
        // The factory-backed provider returns the same RegisterViewModel for this activity across
        // configuration changes.
        return ViewModelProviders.of(this, factory).get(
            RegisterViewModel::class.java
        )
    }

    override fun getBindingVariable(): Int {
        return 13
    }

    override fun getLayoutID(): Int {
        return com.prisalor.maestrosmusic.R.layout.activity_registration
    }


    /**
     * Does not call super; Back is handled only through this fragment check.
     */
    override fun onBackPressed() {
        try {
            if (supportFragmentManager.findFragmentById(R.id.viewFrameLayout) is RegisterHomeFragment) {
                // Leaving from the home step closes the screen and stops the Smartlook recording
                // that onCreate started.
                finish()
                Smartlook.stopRecording()
            } else supportFragmentManager.popBackStack()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Clears any existing Facebook session each time the screen is created.
            LoginManager.getInstance().logOut()
            // The navigator is set before anything else talks to the view model, so its callbacks
            // reach this activity.
            mViewModel?.setNavigator(this)
            val options =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                    .build()
            // enableAutoManage ties the client's connect and disconnect to this activity's
            // lifecycle, with this activity as the failure listener.
            mGoogleApiClient =
                GoogleApiClient.Builder(this).addConnectionCallbacks(this).enableAutoManage(
                    this, this
                ).addApi(
                    Auth.CREDENTIALS_API
                ).addApi(Auth.GOOGLE_SIGN_IN_API, options).build()

            // Observers are attached before the first fragment is opened so no response is missed.
            subscribeLiveData()
            // On recreation the fragment manager restores the existing fragments, so the home
            // fragment is added only on a fresh start.
            if (savedInstanceState == null)
                openRegisterFragment()
            mViewModel?.updateCountryCodeInfo()
            // Must exist before any Facebook login starts, because onActivityResult forwards to it
            // only when it is non-null.
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().registerCallback(
                callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        // A successful login asks the Graph API for the user's own profile; the
                        // fields bundle below limits the JSON to id, names, email and gender.
                        val request = GraphRequest.newMeRequest(loginResult.accessToken, object :
                            GraphRequest.GraphJSONObjectCallback {
                            override fun onCompleted(
                                obj: JSONObject,
                                response: GraphResponse
                            ) {
                                Log.v("LoginActivity", response.toString()
                                )
                                // Runs asynchronously after the Graph call; the JSON goes to the
                                // view model, whose answer comes back through the social-login
                                // LiveData.
                                mViewModel?.handleFBSignInResult(obj)
                            }
                        })
                        val parameters = Bundle()
                        parameters.putString(
                            "fields",
                            "id,name,first_name,last_name,email,gender"
                        )
                        request.parameters = parameters
                        request.executeAsync()
                    }


                    // On cancel only the overlay is hidden; the user stays on the current step.
                    override fun onCancel() {
                        try {
                            hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }

                    override fun onError(exception: FacebookException) {
                        try {
                            showToast("onError")
                            hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }


                })

            Helper.getInstance().getFBHashKey()
            // Guarded so reopening the screen while recording is active does not start it again;
            // onBackPressed stops it.
            if (!Smartlook.isRecording())
                Smartlook.startRecording()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * update the FCM Token in SharedPref
     */
    private fun updateTokenInSharedPref() {
        try {
            val instanceID = FirebaseInstanceId.getInstance()
            // The token arrives asynchronously. On failure the method logs and returns, leaving
            // any stored NOTIFICATION_ID as it was.
            instanceID.getInstanceId().addOnCompleteListener(object :
                OnCompleteListener<InstanceIdResult?> {
                override fun onComplete(task: Task<InstanceIdResult?>) {
                    try {
                        if (!task.isSuccessful) {
                            AppDataLog.TLog("")
                            AppDataLog.PostExcepCase("getInstanceID failed in FCM flow")
                            return
                        }

                        // Get new Instance ID token
                        val token = task.result!!.token
                        SPHelper.getInstance().saveValue("NOTIFICATION_ID", token)
                        AppDataLog.TLog(
                            TAG,
                            "FirebaseInstanceID() : TokenID from instance = $token",
                            AppDataLog.NLOG_d
                        )
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            })
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }


    override fun isEnableNetworkChangedListener(): Boolean {
        return false
    }

    override fun onNetWorkChanged(isConnected: Boolean) {

    }

    override fun trialPeriodExist() {

    }

    override fun handleDialogAction(nRequestCode: Int) {

    }

    /**
     * Resets the OTP input only when the OTP step is the visible fragment; otherwise it does
     * nothing.
     */
    override fun clearOTP() {
        try {
            val fragment = supportFragmentManager.findFragmentById(R.id.viewFrameLayout)
            if (fragment is OTPFragment) {
                fragment.resetOTP()
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle and ignores null values via it?.let, so
     * a null post never shows a toast or navigates.
     */
    override fun subscribeLiveData() {
        try {
            mViewModel?.let {
                it.getSendLoginOTPResponseLiveData?.observe(this, androidx.lifecycle.Observer {
                    it?.let {
                        try {
                            hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
                            // A successful send-OTP response is the only path from the
                            // mobile-number step to the OTP step.
                            openOTPFragment()

                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
            mViewModel?.let {
                it.getResendOTPResponseLiveData?.observe(this, androidx.lifecycle.Observer {
                    it?.let {
                        try {
                            hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
            mViewModel?.let {
                it.getVerifyOTPResponseLiveData?.observe(this, androidx.lifecycle.Observer {
                    // OTP verification success and social login success below share the same
                    // ending: both mark the user registered, store the user under USER_INFO, and
                    // open LandingPage.
                    it?.let { user ->
                        try {
                            hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
                            showToast("Login Success")
                            SPHelper.getInstance().saveValue("IS_USER_REG", true)
                            SPHelper.getInstance().saveValue("USER_INFO", user)
                            launchLandingPage()

                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
            mViewModel?.let {
                it.getSocialMediaLoginResponseLiveData?.observe(this, androidx.lifecycle.Observer {
                    it?.let { user ->
                        try {
                            hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
                            showToast("Login Success")
                            SPHelper.getInstance().saveValue("IS_USER_REG", true)
                            SPHelper.getInstance().saveValue("USER_INFO", user)
                            launchLandingPage()

                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
            mViewModel?.let {
                it.getErrorResponseLiveData?.observe(this, androidx.lifecycle.Observer {
                    it?.let { response ->
                        try {
                            hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())

                            // A response without a message throws before the code check, so
                            // clearOTP is skipped and only the exception is logged.
                            showToast(response.message?:throw NullPointerException())
                            // Only this one response code clears the typed OTP; all other errors
                            // just show their message.
                            if(response.responseCode.equals("43003"))
                            {
                                clearOTP()
                            }
                            // Clears errorResponse by posting null; the null guard above means
                            // that emission is not shown again.
                            mViewModel?.errorResponse?.postValue(null)
                        } catch (e: Exception) {
                            AppDataLog.TPostExep(e)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Lets the view model toggle the overlay directly, in addition to the hides done in each
     * observer.
     */
    override fun updateProgressDialog(isShown: Boolean) {
        try {
            if (isShown) {
                showProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
            } else {
                hideProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())

            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Shows the overlay before verifying; it is hidden again by the verify-response or error
     * observer.
     */
    override fun verifyProcess(otp: String) {
        try {
            showProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
            mViewModel?.verifyOTP(otp)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun registerUser() {
        try {
            showProgress(mViewDataBinding?.viewLayProgressBar ?: throw NullPointerException())
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            // Runs on every resume, so the stored FCM token is refreshed each time the screen
            // comes to the front.
            updateTokenInSharedPref()
            FBAnalytics.trackScreenName(this,"Register Process Screen")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
