/*
 * Holds the registration state (phone number, dialing code, ISO code, expected number length) that
 * the login and OTP screens read and write. It forwards OTP and social-login requests to
 * UserRepository. The repository delivers results into the private MutableLiveData fields, and the
 * fragments observe them through read-only LiveData. Failures for every request go to the shared
 * errorResponse. Requests send countryISOCode as it currently stands, which stays empty until
 * updateCountryCodeInfo or setCountryISOCode sets it, so country detection should run before
 * sending an OTP.
 */
package com.prisalor.maestrosmusic.redesign.ui.registration

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.base.BaseViewModel
import com.prisalor.maestrosmusic.redesign.data.UserRepository
import com.prisalor.maestrosmusic.redesign.data.model.Country
import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.util.Helper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInResult

import org.json.JSONException
import org.json.JSONObject

class RegisterViewModel(private val userRepository: UserRepository) : BaseViewModel<RegisterNavigator>() {

    var registerPhoneNumber:String=""
    private val TAG: String = RegisterViewModel::class.java.simpleName
    var mobileNumberLength:Int=0

    var countryList: List<Country>? = null

    var countryCode:String=""

    var countryISOCode:String=""
    @JvmName("registerPhoneNumberOf") fun getRegisterPhoneNumber() = registerPhoneNumber
    @JvmName("registerPhoneNumberTo") fun setRegisterPhoneNumber(number: String) { registerPhoneNumber = number }
    @JvmName("mobileNumberLengthOf") fun getMobileNumberLength() = mobileNumberLength
    @JvmName("mobileNumberLengthTo") fun setMobileNumberLength(length: Int) { mobileNumberLength = length }
    @JvmName("countryListOf") fun getCountryList() = countryList
    @JvmName("countryCodeOf") fun getCountryCode() = countryCode
    @JvmName("countryCodeTo") fun setCountryCode(code: String) { countryCode = code }
    @JvmName("countryISOCodeTo") fun setCountryISOCode(code: String) { countryISOCode = code }

    // - - - - - - - - Live Data - - - - - - - -
    private val sendLoginOTPResponseLiveData: MutableLiveData<GenericResponse> = MutableLiveData()
    private val resendOTPResponseLiveData: MutableLiveData<GenericResponse> = MutableLiveData()
    private val verifyOTPResponseLiveData: MutableLiveData<User> = MutableLiveData()
    private val socialMediaLoginResponseLiveData: MutableLiveData<User> = MutableLiveData()


    // - - - - - - - - - Live Data Observer - - - - - - - - -
    internal val getSendLoginOTPResponseLiveData: LiveData<GenericResponse>
        get() = sendLoginOTPResponseLiveData

    internal val getResendOTPResponseLiveData: LiveData<GenericResponse>
        get() = resendOTPResponseLiveData

    internal val getVerifyOTPResponseLiveData: LiveData<User>
        get() = verifyOTPResponseLiveData

    internal val getSocialMediaLoginResponseLiveData: LiveData<User>
        get() = socialMediaLoginResponseLiveData

    /**
     * Unlike the holders above, this one is public and mutable. All four repository calls share
     * it, so an observer cannot tell from it alone which request failed.
     */
    var errorResponse = MutableLiveData<GenericResponse>()

    internal val getErrorResponseLiveData: LiveData<GenericResponse>
        get() = errorResponse

    init {
        try {
            // If parsing throws here, countryList stays null, and updateCountryCodeInfo tries the
            // parse again.
            countryList = Helper.getInstance().parseCountryCode()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }


    fun resendOTP() {
        try {
            // The progress dialog is shown before the request. Nothing in this class hides it on
            // success, so the observer of the response is left to close it.
            navigator.updateProgressDialog(true)
            userRepository.resendOtp(
                resendOTPResponseLiveData,
                errorResponse,
                registerPhoneNumber,
                countryISOCode
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickMobileNumberLogin() {
        try {
            navigator.openMobileNumberFragment()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickFacebookLogin() {
        try {
            navigator.updateProgressDialog(true)
            navigator.fbLoginProcess()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun onClickGPlusLogin() {

        try {
            navigator.updateProgressDialog(true)
            navigator.googlePlusLoginProcess()
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun socialMediaLogin(user: User) {
        try {
            // No progress dialog is shown here, because the Facebook and Google click handlers
            // have already shown one. The stored notification id goes along with the user.
            userRepository.socialMediaLogin(
                socialMediaLoginResponseLiveData,
                errorResponse,
                user,
                SPHelper.getInstance().getStringValue("NOTIFICATION_ID")
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun sendLoginOTP() {
        try {
            navigator.updateProgressDialog(true)
            userRepository.sendLoginOtp(
                sendLoginOTPResponseLiveData,
                errorResponse,
                registerPhoneNumber,
                countryISOCode
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    /**
     * Only "id" is required: without it getString throws JSONException, which is logged, the
     * progress dialog is hidden and an error message is shown. A
     * missing name or email becomes an empty string.
     */
    fun handleFBSignInResult(response: JSONObject) {
        try {
            val id = response.getString("id")
            val firstName = if (response.has("first_name")) response.getString("first_name") else ""
            val lastName = if (response.has("last_name")) response.getString("last_name") else ""
            if (response.has("gender"))
                response.getString("gender")
            // Only email uses a separate default-then-assign step, but the result matches the
            // names: an empty string when the field is absent.
            var email = ""
            if (response.has("email")) {
                email = response.getString("email")
            }

            if (id != null && id.isNotEmpty()) {
                Log.d("fbprob", "onCompleted: firstName==$firstName")
                Log.d("fbprob", "onCompleted: lastName==$lastName")
                val userSocial = User()
                userSocial.socialMediaID = id
                userSocial.fName = firstName
                userSocial.lName = lastName
                userSocial.email = email
                // Facebook users are sent with loginType "1", while the Google path uses "2".
                userSocial.loginType = "1"
                userSocial.countryCode
                userSocial.countryISOCode = countryISOCode

                socialMediaLogin(userSocial)
            } else {
                this.navigator.updateProgressDialog(false)
                // Logging out of LoginManager drops the Facebook session, so the next tap begins a
                // fresh login.
                LoginManager.getInstance().logOut()
                showToastMessage.postValue("Error Receiving info from Facebook")
            }

        } catch (e: JSONException) {
            AppDataLog.TPostExep(e)
            this.navigator.updateProgressDialog(false)
            showToastMessage.postValue("Error Receiving info from Facebook")
        }

    }

    fun handleGoogleSignInResult(result: GoogleSignInResult) {
        try {
            // A failed result and a success with an empty id both hide the dialog and show the
            // same toast.
            if (result.isSuccess) {
                // all sign in information
                val account = result.signInAccount
                val id = account!!.id
                if (id != null && id.isNotEmpty()) {
                    val userSocial = User()
                    userSocial.socialMediaID = id
                    // Names and email are copied only when non-null, so absent values keep
                    // whatever defaults User itself has.
                    account.givenName?.let {
                        userSocial.fName = it
                    }
                    account.familyName?.let {
                        userSocial.lName = it

                    }
                    account.email?.let {
                        userSocial.email = it
                    }
                    userSocial.loginType = "2"
                    userSocial.countryISOCode = countryISOCode

                    socialMediaLogin(userSocial)
                } else {
                    this.navigator.updateProgressDialog(false)
                    showToastMessage.postValue("Error Receiving info from Google Plu")
                }

            } else {
                this.navigator.updateProgressDialog(false)
                showToastMessage.postValue("Error Receiving info from Google Plu")

            }
        } catch (e: Exception) {
            // Any exception here, including one from the `!!` on a null account, is only logged.
            // The dialog and toast are left unchanged.
            AppDataLog.TPostExep(e)
        }

    }

    fun updateCountryCodeInfo() {
        try {
            // This retries the parse when init failed. If it fails again, the `!!` below throws,
            // and the exception is caught and logged.
            if (countryList == null)
                countryList = Helper.getInstance().parseCountryCode()
            val userCountry: String? = Helper.getInstance().userCountry
            if (userCountry != null && userCountry.isNotEmpty()) {
                // The loop never breaks, so if several entries match, the last one wins. If none
                // match, the three fields keep their previous values. For example, with
                // userCountry "GB" and an entry whose isoCode is "gb" and countryCode is 44,
                // countryCode becomes "+44".
                for (country in countryList!!) {
                    if (country.isoCode!!.lowercase() == userCountry.lowercase()) {
                        countryISOCode = country.isoCode!!
                        mobileNumberLength=country.mobileNumberLength
                        countryCode ="+"+ country.countryCode
                    }
                }
            } else {
                // With no detected country, the entry whose isoCode is "in" (ignoring case) is
                // used in the same way.
                AppDataLog.PostExcepCase("UnHandled Case for Country Code,so setting India is default country code")
                for (country in countryList!!) {
                    if (country.isoCode!!.lowercase() == "in") {
                        countryISOCode = country.isoCode!!
                        mobileNumberLength=country.mobileNumberLength
                        countryCode ="+"+ country.countryCode
                    }
                }
            }

            AppDataLog.TLog(TAG, "CountryCode=" + countryCode, AppDataLog.NLOG_i)
            AppDataLog.TLog(TAG, "Country ISO Code=" + countryISOCode, AppDataLog.NLOG_i)
            AppDataLog.TLog(TAG, "Mobile Number Length=" + mobileNumberLength, AppDataLog.NLOG_i)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }

    fun verifyOTP(otp: String) {
        try {

            navigator.updateProgressDialog(true)
            // Unlike send and resend, verification also passes the "+"-prefixed countryCode and
            // the stored notification id along with the entered otp.
            userRepository.verifyOtp(
                verifyOTPResponseLiveData,
                errorResponse,
                registerPhoneNumber,
                countryISOCode,
                SPHelper.getInstance().getStringValue("NOTIFICATION_ID"),
                otp,
                countryCode
            )
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }

    }
}
