/*
 * A launch screen that resolves a pending Firebase dynamic link from the starting intent. About
 * 500 ms later it opens LandingPage for registered users, passing on link or push notification
 * extras, or RegisterActivity otherwise, and then finishes. openNextScreen wraps the navigation in
 * a Runnable kept in pendingOpen. onStart posts that task and onStop cancels it, so navigation
 * only runs while the activity is started. A result that arrives while the activity is stopped
 * waits for the next onStart. Each onCreate also deletes the local database named
 * maestrosmusic.db.
 */
package com.prisalor.maestrosmusic.ui.splash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log

import com.prisalor.maestrosmusic.R
import com.prisalor.maestrosmusic.redesign.data.sharedpreference.SPHelper
import com.prisalor.maestrosmusic.redesign.ui.landingpage.LandingPage
import com.prisalor.maestrosmusic.redesign.ui.registration.RegisterActivity
import com.prisalor.maestrosmusic.util.AppDataLog
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class Splash : Activity() {

    //log
    private val TAG = Splash::class.java.simpleName

    /**
     * Created during construction, so it posts to the looper of the thread that built the
     * activity, normally the main thread.
     */
    private val handler = Handler()
    /**
     * The navigation task that has not run yet. It is cleared when it runs, so a later onStart
     * will not post it again.
     */
    private var pendingOpen: Runnable? = null
    /**
     * True only between onStart and onStop; it decides whether openNextScreen posts right away.
     */
    private var started = false

    // Handler for delaying screen opening
    private fun openNextScreen(
        dynamicLink: Boolean,
        dynamicLinkType: String?,
        dynamicLinkId: String?,
        dynamicLinkParam3: String?
    ) {
        try {
            val task = Runnable {
                    // The task clears pendingOpen first, so a stop or start after this point does
                    // not cancel or repeat the navigation.
                    pendingOpen = null
                    try {
                        if (SPHelper.getInstance().isUserRegistered()) {
                            val i = Intent(this@Splash, LandingPage::class.java)
                            // Link data takes priority over any push extras on the incoming
                            // intent. A missing or non-numeric param1 is put as a null type.
                            if (dynamicLink) {
                                i.putExtra("IS_PUSH_NOTIFICATION_FLOW", true)
                                i.putExtra("IS_DYNAMIC_LINK_FLOW", true)
                                i.putExtra(
                                    "NOTIFICATION_TYPE",
                                    dynamicLinkType?.toIntOrNull()
                                )
                                i.putExtra(
                                    "NOTIFICATION_ATTR_ID",
                                    dynamicLinkId
                                )
                                i.putExtra(
                                    "NOTIFICATION_PARAM_3",
                                    dynamicLinkParam3
                                )
                            } else if (intent.getBooleanExtra("IS_PUSH_NOTIFICATION_FLOW", false)) {
                                i.putExtra(
                                    "IS_PUSH_NOTIFICATION_FLOW",
                                    intent.getBooleanExtra("IS_PUSH_NOTIFICATION_FLOW", false)
                                )
                                i.putExtra(
                                    "NOTIFICATION_TYPE",
                                    intent.getIntExtra("NOTIFICATION_TYPE", 0)
                                )
                                i.putExtra(
                                    "NOTIFICATION_ATTR_ID",
                                    intent.getStringExtra("NOTIFICATION_ATTR_ID")
                                )
                            }
                            startActivity(i)
                        } else {
                            val i = Intent(this@Splash, RegisterActivity::class.java)
                            startActivity(i)
                        }
                        // finish runs after either startActivity, so Back does not return to the
                        // splash.
                        finish()
                    } catch (e: Exception) {
                        AppDataLog.TPostExep(e)
                    }
                }
            pendingOpen = task
            // When the activity is stopped, the task only waits in pendingOpen until onStart posts
            // it.
            if (started) handler.postDelayed(task, 500)
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
        }
    }

    // Dynamic Linking - OnCreate 1 - Start

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Each listener path ends in openNextScreen, so the splash moves on whether the link
        // lookup succeeds, finds nothing or fails.
        try {
            // Both listeners stay registered until the result arrives, even if the activity stops
            // first.
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(
                    object : OnSuccessListener<PendingDynamicLinkData?> {
                        override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
                            try {
                                AppDataLog.TLog(
                                    TAG, "Dynamic Link=OnSuccess Triggered", AppDataLog.NLOG_d
                                )
                                val deepLink: Uri?
                                var param1: String? = null
                                var param2: String? = null
                                var param3: String? = null
                                var isDynLinkAvl = false
                                // Null data means the intent carried no dynamic link; the flow
                                // then continues as a normal launch.
                                if (pendingDynamicLinkData != null) {
                                    isDynLinkAvl = true
                                    deepLink = pendingDynamicLinkData.link
                                    AppDataLog.TLog(
                                        TAG,
                                        "Dynamic Link=$deepLink",
                                        AppDataLog.NLOG_d
                                    )
                                    // getQueryParameter returns null when the parameter is absent.
                                    // param3 is passed on only through the dynamic link path.
                                    param1 = deepLink?.getQueryParameter("param1")
                                    AppDataLog.TLog(
                                        TAG,
                                        "Dynamic Link: Param1(Type)=$param1",
                                        AppDataLog.NLOG_d
                                    )
                                    param2 = deepLink?.getQueryParameter("param2")
                                    AppDataLog.TLog(
                                        TAG,
                                        "Dynamic Link: Param2(ID)=$param2",
                                        AppDataLog.NLOG_d
                                    )
                                    param3 = deepLink?.getQueryParameter("param3")
                                    AppDataLog.TLog(
                                        TAG,
                                        "Dynamic Link: Param3=$param3",
                                        AppDataLog.NLOG_d
                                    )
                                }
                                openNextScreen(isDynLinkAvl, param1, param2, param3)

                            } catch (e: Exception) {
                                AppDataLog.TPostExep(e)
                                // Any error while reading the link falls back to a normal launch.
                                openNextScreen(false, null, null, null)

                            }
                        }
                    }
                )
                .addOnFailureListener(object : OnFailureListener {
                    override fun onFailure(e: Exception) {
                        // Handle dynamic linking ERROR
                        AppDataLog.TLog(TAG, "Dynamic Link=onError Triggered", AppDataLog.NLOG_d)
                        AppDataLog.TPostExep(e)
                        Log.w(TAG, "getDynamicLink:onFailure", e)
                        openNextScreen(false, null, null, null)
                    }
                })

            // This runs right after the listeners are registered, before any link result arrives.
            deleteDatabase("maestrosmusic.db")
        } catch (e: Exception) {
            AppDataLog.TPostExep(e)
            // If setting up the lookup throws, navigation still goes ahead without link data.
            openNextScreen(false, null, null, null)
        }
    }
    // Dynamic Linking - OnCreate 1 - End

    override fun onResume() {
        super.onResume()

    }

    override fun onStart() {
        super.onStart()
        started = true
        // A task saved while stopped is posted again with the full 500 ms delay.
        pendingOpen?.let { handler.postDelayed(it, 500) }
    }

    override fun onStop() {
        super.onStop()
        started = false
        // The queued task is cancelled but kept in pendingOpen, so it cannot start a screen while
        // stopped and is reposted on the next onStart.
        pendingOpen?.let { handler.removeCallbacks(it) }
    }
}
