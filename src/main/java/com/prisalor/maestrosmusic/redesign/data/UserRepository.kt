/*
 * Wraps the user-account endpoints of the API service. Most public methods enqueue one
 * asynchronous Retrofit call and report back by posting to two MutableLiveData objects the caller
 * supplies: one for the success body and one for errors. Non-successful HTTP responses go to
 * NetworkHandler.failureResponseHandle with a short code string, and transport failures go to
 * failureNetworkHandle; the error LiveData is passed to both. Most calls read the signed-in user's
 * ID from SPHelper, so a user with a userID must be saved there before they run, and some success
 * paths write changes back into that saved user under "USER_INFO". One shared instance comes from
 * getInstance, which also fixes the NetworkHandler used by every request.
 */
package com.prisalor.maestrosmusic.redesign.data

import android.content.Context
import android.os.Build

import androidx.lifecycle.MutableLiveData

import com.prisalor.maestrosmusic.redesign.data.model.GenericResponse
import com.prisalor.maestrosmusic.redesign.data.model.LoginResponse
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from getInstance; the context is used only to
 * fetch the NetworkHandler.
 */
class UserRepository private constructor(context: Context) {
    companion object {
        /**
         * Holds the shared instance once it has been created; it is null until the first
         * getInstance call.
         */
        private var ourInstance: UserRepository? = null

        fun getInstance(context: Context): UserRepository {
            // Returns the cached instance if one exists, otherwise builds one and caches it. On
            // later calls the context argument is ignored, so the first caller's context is the
            // one passed to NetworkHandler.getInstance.
            return ourInstance ?: UserRepository(context).also { ourInstance = it }
        }
    }

    /**
     * Fetched once at construction and reused by every request. Each method dereferences
     * apiService with !!, so it must be non-null by then, or the call throws before anything is
     * enqueued.
     */
    private val mNetworkHandler = NetworkHandler.getInstance(context)

    /**
     * Tag for the error log lines written in each onFailure.
     */
    private val TAG = UserRepository::class.java.simpleName

    /**
     * Loads the signed-in user's profile. The userID comes from SPHelper, and a missing saved user
     * or userID throws NullPointerException here on the calling thread, before enqueue, so neither
     * LiveData is touched. postValue works from whichever thread runs the callback.
     */
    fun getUser(mResponse_out: MutableLiveData<User>, mErrorResponse_out: MutableLiveData<GenericResponse>) {
        mNetworkHandler.apiService!!.getUser(SPHelper.getInstance().user!!.userID!!).enqueue(object :
            Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                try {
                    // A 2xx status with an empty body counts as a failure and goes to the error
                    // handler, so the success LiveData never receives null.
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        // The third argument is a fixed code string passed unchanged to
                        // failureResponseHandle; each method supplies its own.
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "111")
                    }
                } catch (ignored: Exception) {
                    // Exceptions raised while handling the response are logged and swallowed, so
                    // in that case neither LiveData receives a value.
                    AppDataLog.TPostExep(ignored)
                }
            }

            // Reached when no HTTP response arrived at all, for example on a network error. The
            // error LiveData goes to the network failure handler first, then the throwable is
            // logged at error level.
            override fun onFailure(call: Call<User>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t", AppDataLog.NLOG_e
                    )
                } catch (t: Exception) {
                    AppDataLog.TPostExep(t)
                }
            }
        })
    }

    /**
     * Asks the server to send the OTP again for this phone and country code. No saved user is
     * needed, so this can run before login.
     */
    fun resendOtp(
        mResponse_out: MutableLiveData<GenericResponse>, mErrorResponse_out: MutableLiveData<GenericResponse>,
        phone: String, countryCode: String
    ) {
        mNetworkHandler.apiService!!.resendOTP(phone, countryCode).enqueue(object :
            Callback<GenericResponse> {
            override fun onResponse(
                call: Call<GenericResponse>,
                response: Response<GenericResponse>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        // Uses its own code string, distinct from the one sendLoginOtp passes for
                        // the same kind of failure.
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "101")
                    }
                } catch (ignored: Exception) {
                    AppDataLog.TPostExep(ignored)
                }
            }

            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t", AppDataLog.NLOG_e
                    )
                } catch (t: Exception) {
                    AppDataLog.TPostExep(t)
                }
            }
        })
    }

    /**
     * Submits an app issue tagged with the signed-in user's ID. Note that message is sent before
     * type, the reverse of this method's parameter order.
     */
    fun sendAppIssue(
        mResponse_out: MutableLiveData<GenericResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>, type: String, message: String, email: String
    ) {
        mNetworkHandler.apiService!!.sendAppIssue(
            message,
            type,
            SPHelper.getInstance().user!!.userID!!,
            email
        ).enqueue(object : Callback<GenericResponse> {
            override fun onResponse(
                call: Call<GenericResponse>,
                response: Response<GenericResponse>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        // On success, the email given to this method replaces the one on the saved
                        // user, which is then written back under "USER_INFO". If no user is saved,
                        // the !! throws, the catch logs it, and the success value is never posted.
                        with(SPHelper.getInstance()) {
                            val user = user
                            user!!.email = email
                            saveValue("USER_INFO", user)
                        }
                        // postValue is reached only after the save above finishes without
                        // throwing.
                        mResponse_out.postValue(response.body())
                    } else {
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "103")
                    }
                } catch (ignored: Exception) {
                    AppDataLog.TPostExep(ignored)
                }
            }

            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t", AppDataLog.NLOG_e
                    )
                } catch (t: Exception) {
                    AppDataLog.TPostExep(t)
                }
            }
        })
    }

    /**
     * Follows the same flow as sendAppIssue without the issue type, including the email write-back
     * and the same failure code string.
     */
    fun sendFeedback(
        mResponse_out: MutableLiveData<GenericResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>, message: String, email: String
    ) {
        mNetworkHandler.apiService!!.sendFeedback(
            message,
            SPHelper.getInstance().user!!.userID!!,
            email
        ).enqueue(object : Callback<GenericResponse> {
            override fun onResponse(
                call: Call<GenericResponse>,
                response: Response<GenericResponse>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        // Same write-back as in sendAppIssue: a successful send permanently
                        // changes the stored email to the one typed here.
                        with(SPHelper.getInstance()) {
                            val user = user
                            user!!.email = email
                            saveValue("USER_INFO", user)
                        }
                        mResponse_out.postValue(response.body())
                    } else {
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "103")
                    }
                } catch (ignored: Exception) {
                    AppDataLog.TPostExep(ignored)
                }
            }

            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t", AppDataLog.NLOG_e
                    )
                } catch (t: Exception) {
                    AppDataLog.TPostExep(t)
                }
            }
        })
    }

    /**
     * Requests a login OTP for the phone number. It needs no saved user, and success and errors
     * are reported the same way as in resendOtp.
     */
    fun sendLoginOtp(
        mResponse_out: MutableLiveData<GenericResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>, phone: String, countryCode: String
    ) {
        mNetworkHandler.apiService!!.sendLoginOTP(phone, countryCode)
            .enqueue(object : retrofit2.Callback<GenericResponse> {
                override fun onResponse(
                    call: Call<GenericResponse>,
                    response: Response<GenericResponse>
                ) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                        } else {
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "100")
                        }
                    } catch (ignored: Exception) {
                        AppDataLog.TPostExep(ignored)
                    }
                }

                override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(
                            TAG,
                            "ErrorInfo=$t", AppDataLog.NLOG_e
                        )
                    } catch (t: Exception) {
                        AppDataLog.TPostExep(t)
                    }
                }
            })
    }

    /**
     * Logs in with a social-media account described by user. Empty strings and the literals
     * "2.5.1" and "2" fill fixed request fields, and Build.VERSION.RELEASE supplies the Android OS
     * release string.
     */
    fun socialMediaLogin(
        mResponse_out: MutableLiveData<User>,
        mErrorResponse_out: MutableLiveData<GenericResponse>, user: User, pushNotificationID: String
    ) {

        mNetworkHandler.apiService!!.socialMediaLogin(
            user.socialMediaID, "",
            user.countryISOCode, pushNotificationID, "2.5.1",
            Build.VERSION.RELEASE, "2", user.fName, user.lName, user.email, "", user.loginType
        )
            .enqueue(object : Callback<LoginResponse> {
                override fun onResponse(
                    call: Call<LoginResponse>,
                    response: Response<LoginResponse>
                ) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val loginResponse = response.body()
                            // Mutates the caller's own User object in place with the server's
                            // userId, rdays, payment detail, VIP flag and JWT, plus the push ID,
                            // then posts that same instance. For example, a user passed in with
                            // userID null comes back with userID equal to loginResponse.userId.
                            // Nothing is saved to SPHelper here.
                            loginResponse?.let { mResponse_out.postValue(user.also {
                                it.userID = loginResponse.userId
                                it.rdays = loginResponse.rdays
                                it.paymentDetails = loginResponse.paymentDetail
                                it.pushNotificationID = pushNotificationID
                                it.isVipCode = loginResponse.isVipCode
                                it.jwt = loginResponse.jwt
                            }) }
                        } else {
                            // Shares this code string with sendAppIssue and sendFeedback.
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "103")
                        }
                    } catch (ignored: Exception) {
                        AppDataLog.TPostExep(ignored)
                    }
                }

                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(
                            TAG,
                            "ErrorInfo=$t", AppDataLog.NLOG_e
                        )
                    } catch (t: Exception) {
                        AppDataLog.TPostExep(t)
                    }
                }
            })
    }

    /**
     * Reports the app version, OS release, brand and device name for the saved user. It takes no
     * LiveData, so callers get no result: non-success responses are ignored, and failures are only
     * logged.
     */
    fun updateDeviceInformation() {
        mNetworkHandler.apiService!!.updateDeviceInfo(
            "2", "2.5.1",
            Build.VERSION.RELEASE, Build.BRAND, Build.DEVICE, SPHelper.getInstance().user!!.userID!!
        ).enqueue(object : Callback<GenericResponse> {
            override fun onResponse(
                call: Call<GenericResponse>,
                response: Response<GenericResponse>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        // Stores the same version string that was sent above. It is written only
                        // when the server returns a successful non-empty body, so a failed attempt
                        // leaves the previous value in place.
                        SPHelper.getInstance().saveValue(
                            "APP_VER_INFO_FOR_DEVICE_UPDATE",
                            "2.5.1"
                        )
                    }
                } catch (ignored: Exception) {
                    AppDataLog.TPostExep(ignored)
                }
            }

            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                try {
                    // Unlike the other methods, this has no error LiveData to hand the failure to,
                    // so logging is the only effect.
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t", AppDataLog.NLOG_e
                    )
                } catch (t: Exception) {
                    AppDataLog.TPostExep(t)
                }
            }
        })
    }

    /**
     * Sends a new push-notification ID for the signed-in user and, on success, stores it locally.
     */
    fun updatePushNotification(
        mResponse_out: MutableLiveData<GenericResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>, pushNotificationID: String
    ) {
        mNetworkHandler.apiService!!.updatePushNotification(
            pushNotificationID,
            SPHelper.getInstance().user!!.userID!!
        )
            .enqueue(object : Callback<GenericResponse> {
                override fun onResponse(
                    call: Call<GenericResponse>, response: Response<GenericResponse>
                ) {
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            mResponse_out.postValue(response.body())
                            // The response is posted before the local save, so if the save throws
                            // because no user is saved, observers have already seen success while
                            // the stored push ID is unchanged.
                            with(SPHelper.getInstance()) {
                                val user = user
                                user!!.pushNotificationID = pushNotificationID
                                saveValue("USER_INFO", user)
                            }

                        } else {
                            // Uses the same code string as getUser and updateUserInfo.
                            mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "111")
                        }
                    } catch (ignored: Exception) {
                        AppDataLog.TPostExep(ignored)
                    }
                }

                override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                    try {
                        mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                        AppDataLog.TLog(
                            TAG,
                            "ErrorInfo=$t", AppDataLog.NLOG_e
                        )
                    } catch (t: Exception) {
                        AppDataLog.TPostExep(t)
                    }
                }
            })
    }

    /**
     * Sends the profile fields exactly as given, with gender as an Int. The stored user is not
     * updated here, unlike the email write-back in sendAppIssue and sendFeedback.
     */
    fun updateUserInfo(
        mResponse_out: MutableLiveData<GenericResponse>,
        mErrorResponse_out: MutableLiveData<GenericResponse>,
        name: String,
        email: String,
        dob: String,
        gender: Int
    ) {
        // The userID is read and force-unwrapped on the calling thread, so a missing saved user
        // throws here before the request is made.
        mNetworkHandler.apiService!!.updaterUserProfile(
            name, email, dob, gender,
            SPHelper.getInstance().user!!.userID!!
        ).enqueue(object : Callback<GenericResponse> {
            override fun onResponse(
                call: Call<GenericResponse>, response: Response<GenericResponse>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        mResponse_out.postValue(response.body())
                    } else {
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "111")
                    }
                } catch (ignored: Exception) {
                    AppDataLog.TPostExep(ignored)
                }
            }

            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t", AppDataLog.NLOG_e
                    )
                } catch (t: Exception) {
                    AppDataLog.TPostExep(t)
                }
            }
        })
    }

    /**
     * Confirms the OTP and logs the user in. countryCode is not sent to the server; it is only
     * copied into the User built on success.
     */
    fun verifyOtp(
        mResponse_out: MutableLiveData<User>,
        mErrorResponse_out: MutableLiveData<GenericResponse>,
        phone: String,
        countryISOCode: String,
        pushNotificationID: String,
        otp: String,
        countryCode: String
    ) {
        mNetworkHandler.apiService!!.verifyOTP(
            phone,
            countryISOCode, pushNotificationID, "2.5.1",
            Build.VERSION.RELEASE, "2", otp
        ).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        // Builds a fresh User with loginType "0" and the phone and country values
                        // from the arguments. It is then filled from the response the same way as
                        // in socialMediaLogin, and is not saved to SPHelper here.
                        val user = User(loginType = "0", mobileNumber = phone, countryCode = countryCode, countryISOCode = countryISOCode)
                        val loginResponse = response.body()
                        loginResponse?.let { mResponse_out.postValue(user.also {
                            it.userID = loginResponse.userId
                            it.rdays = loginResponse.rdays
                            it.paymentDetails = loginResponse.paymentDetail
                            it.pushNotificationID = pushNotificationID
                            it.isVipCode = loginResponse.isVipCode
                            it.jwt = loginResponse.jwt
                        }) }
                    } else {
                        // Rejected OTPs and other non-success responses reach the error LiveData
                        // through this path, with this method's own code string.
                        mNetworkHandler.failureResponseHandle(mErrorResponse_out, response, "102")
                    }
                } catch (ignored: Exception) {
                    AppDataLog.TPostExep(ignored)
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                try {
                    mNetworkHandler.failureNetworkHandle(mErrorResponse_out, t)
                    AppDataLog.TLog(
                        TAG,
                        "ErrorInfo=$t", AppDataLog.NLOG_e
                    )
                } catch (t: Exception) {
                    AppDataLog.TPostExep(t)
                }
            }
        })
    }
}
