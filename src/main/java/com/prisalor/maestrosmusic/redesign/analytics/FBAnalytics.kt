/*
 * Reports analytics data to Firebase Analytics and Smartlook from a single singleton. Screen
 * tracking takes the current activity and a name, and tags that screen in Firebase.
 * updateUserProperties reads the stored user from SPHelper and pushes the user ID and each
 * filled-in profile field to Firebase as user properties. It then sends the same fields to
 * Smartlook as one JSON object. Every method catches its own exceptions and passes them to
 * AppDataLog.TPostExep, so no call throws back to its caller.
 */
package com.prisalor.maestrosmusic.redesign.analytics

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.prisalor.maestrosmusic.core.application_lifecycle.ApplicationCallBack
import com.prisalor.maestrosmusic.redesign.data.model.User
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.smartlook.sdk.smartlook.Smartlook
import org.json.JSONObject

object FBAnalytics {
    /**
     * Used as the log tag for the screen-name debug lines.
     */
    private var TAG = "FBAnalytics"

    /**
     * Overload for AppCompatActivity callers, with the same body as the Activity overload. A null
     * activity becomes an exception, so it is caught and posted like any other failure and nothing
     * is tracked.
     */
    fun trackScreenName(activity: AppCompatActivity?, screenName: String) {
        try {
            if (activity == null) {
                throw NullPointerException()
            }
            FirebaseAnalytics.getInstance(activity.applicationContext).setCurrentScreen(activity, screenName, null)
            AppDataLog.TLog(TAG, "ScreenName=$screenName", AppDataLog.NLOG_d)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    fun trackScreenName(activity: Activity?, screenName: String) {
        try {
            if (activity == null) {
                throw NullPointerException()
            }
            FirebaseAnalytics.getInstance(activity.applicationContext).setCurrentScreen(activity, screenName, null)
            AppDataLog.TLog(TAG, "ScreenName=$screenName", AppDataLog.NLOG_d)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    /**
     * Does nothing when SPHelper holds no user. The user ID is always set. Each text field is sent
     * only when it is non-null and non-empty, so a blank email, for example, is skipped rather
     * than sent as an empty property.
     */
    fun updateUserProperties() {
        try {
            val user: User? = SPHelper.getInstance().user
            if (user != null) {
                val jsonObject = JSONObject()
                FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserId(user.userID.toString())
                if (user.name != null && user.name!!.length != 0) {
                    jsonObject.put("Name", user.name)
                    FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserProperty("Name", user.name)
                }
                if (user.mobileNumber != null && user.mobileNumber!!.length != 0) {
                    jsonObject.put("MobileNumber", user.mobileNumber)
                    FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserProperty("MobileNumber", user.mobileNumber)
                }
                if (user.countryCode != null && user.countryCode!!.length != 0) {
                    jsonObject.put("CountryCode", user.countryCode)
                    FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserProperty("CountryCode", user.countryCode)
                }
                if (user.email != null && user.email!!.length != 0) {
                    jsonObject.put("Email", user.email)
                    FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserProperty("Email", user.email)
                }
                if (user.dob != null && user.dob!!.length != 0) {
                    jsonObject.put("DOB", user.dob)
                    FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserProperty("DOB", user.dob)
                }
                // Maps the stored login type code to a label: "1" gives Facebook, "2" gives Google
                // Plus, and any other value, including null, keeps MOBILE_NUMBER.
                var loginTypeStr = "MOBILE_NUMBER"
                if (user.loginType == "1") loginTypeStr = "Facebook" else if (user.loginType == "2") loginTypeStr = "Google Plus"
                jsonObject.put("LoginType", loginTypeStr)
                FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserProperty("LoginType", loginTypeStr)
                FirebaseAnalytics.getInstance(ApplicationCallBack.getInstance()).setUserProperty("UserID", user.userID.toString())
                // The JSON gets the raw userID value while Firebase gets its string form.
                // Smartlook receives the identifier and all collected fields together in one call.
                jsonObject.put("UserID", user.userID)
                Smartlook.setUserIdentifier(user.userID.toString(), jsonObject)
            }
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }
}
