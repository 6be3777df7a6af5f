/*
 * Application subclass that sets up third-party SDKs at process start and gives the rest of the
 * app Google Analytics helpers. onCreate initialises Firebase if no app exists yet. Inside one try
 * block it then stores the instance and sets up Analytics, Facebook, the media browser helper and
 * Smartlook, so an exception there skips the remaining steps and is only printed. A static slot
 * holds the current activity. Each tracking helper fetches the app tracker, sends one hit and logs
 * the call, routing any exception to the app log instead of throwing.
 */
package com.prisalor.maestrosmusic.core.application_lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.prisalor.maestrosmusic.core.general.AnalyticsTrackers;
import com.prisalor.maestrosmusic.redesign.exoplayer.client.MediaBrowserHelper;
import com.prisalor.maestrosmusic.redesign.exoplayer.service.MediaService;
import com.prisalor.maestrosmusic.util.AppDataLog;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.smartlook.sdk.smartlook.Smartlook;

public class ApplicationCallBack extends Application {
    @SuppressLint("StaticFieldLeak")
    private static ApplicationCallBack mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;
    /**
     * Bound to the looper of the thread that constructs the application.
     */
    public Handler handler = new Handler();
    private String TAG = this.getClass().getSimpleName();

    public static Activity getCurrentActivity() {
        return activity;
    }

    /**
     * Singleton instance
     */
    public synchronized static ApplicationCallBack getInstance() {
        return mInstance;
    }

    public static void setCurrentActivity(Activity activity) {
        ApplicationCallBack.activity = activity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, ahead of onCreate, so classes in secondary dex files can load.
        MultiDex.install(this);
    }

    /**
     * Returns the tracker instance.
     */
    public synchronized Tracker getGoogleAnalyticsTracker() {
        // Reads the tracker from the AnalyticsTrackers singleton that onCreate initialises.
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseInitProvider does this where manifest providers run; Robolectric runs none.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this);

        try {

            // Assigned first inside the try, so getInstance works even if a later SDK setup
            // throws.
            mInstance = this;

            // Force Google Analytics initialization at app start
            AnalyticsTrackers.initialize(this);
            // The returned tracker is discarded; the call only makes the APP tracker exist before
            // the first hit.
            AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);

            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(this);

            //init MediaBrowserHelper
            AppDataLog.INSTANCE.TLog(TAG, "Initialize MediaBrowserHelper", AppDataLog.INSTANCE.getNLOG_d());
            // Passes MediaService as the service class to the shared MediaBrowserHelper instance.
            MediaBrowserHelper.Companion.getInstance().init(MediaService.class);

            // Runs last, so it is skipped when any earlier setup step throws.
            Smartlook.setup("YOUR_SMARTLOOK_API_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendTime(String category, long time, String variable, String label) {

        try {
            Tracker mTracker = getGoogleAnalyticsTracker();
            // A null tracker raises an exception here, which the catch sends to the app log, so no
            // timing log line is written.
            mTracker.send(new HitBuilders.TimingBuilder()
                    .setCategory(category)
                    .setValue(time)
                    .setVariable(variable)
                    .setLabel(label)
                    .build());

            AppDataLog.INSTANCE.TLog(getClass().getSimpleName(), "SEND_TIME_Event :  Category=" + category +
                    " \t Time=" + time + "\t Variable=" + variable + " \t Label=" + label, AppDataLog.INSTANCE.getNLOG_d());
        } catch (Exception e) {
            AppDataLog.INSTANCE.TPostExep(e);
        }
    }


    public void trackEvent(String category, String action, String label) {

        try {
            Tracker mTracker = getGoogleAnalyticsTracker();
            // As in sendTime, a null tracker ends in the catch block, and the event log line is
            // skipped.
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
            AppDataLog.INSTANCE.TLog(getClass().getSimpleName(), "TRACK_EVENT :  Category=" + category +
                    " \t Action=" + action + " \t Label=" + label, AppDataLog.INSTANCE.getNLOG_d());
        } catch (Exception e) {
            AppDataLog.INSTANCE.TPostExep(e);
        }

    }

    public void trackFragmentScreen(String screenName) {
        try {
            Tracker mTracker = getGoogleAnalyticsTracker();

            // A null tracker skips the hit, but the screen name is still logged below.
            if (mTracker != null) {
                // Set screen name.
                mTracker.setScreenName(screenName);
                // Send a screen view.
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
            AppDataLog.INSTANCE.TLog(TAG, "Fragment Screen Name=" + screenName, AppDataLog.INSTANCE.getNLOG_d());
        } catch (Exception e) {
            AppDataLog.INSTANCE.TPostExep(e);
        }

    }
}
