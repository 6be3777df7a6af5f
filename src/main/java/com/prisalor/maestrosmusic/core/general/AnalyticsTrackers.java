/*
 * Keeps one process-wide holder of Google Analytics trackers, built lazily per Target and cached
 * in a map so each target yields the same Tracker for the life of the holder. getInstance() throws
 * until initialize() has run, and every static and instance accessor is synchronized, so
 * concurrent first calls cannot create two holders or two trackers.
 */
package com.prisalor.maestrosmusic.core.general;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one Google Analytics tracker per Target. initialize() runs at app start; each tracker is
 * made on its first get().
 */
public final class AnalyticsTrackers {

    public enum Target {
        APP
    }

    private static final String APP_TRACKING_ID = "YOUR_GA_TRACKING_ID";

    private static AnalyticsTrackers sInstance;

    private final Map<Target, Tracker> mTrackers = new HashMap<>();
    private final Context mContext;

    private AnalyticsTrackers(Context context) {
        // The application context is stored, not the caller's, so an Activity passed to
        // initialize() is not kept by the static holder.
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first call creates the holder; later calls keep it.
     */
    public static synchronized void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new AnalyticsTrackers(context);
        }
    }

    public static synchronized AnalyticsTrackers getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return sInstance;
    }

    public synchronized Tracker get(Target target) {
        if (!mTrackers.containsKey(target)) {
            switch (target) {
                case APP:
                    mTrackers.put(target, GoogleAnalytics.getInstance(mContext).newTracker(APP_TRACKING_ID));
                    break;
                default:
                    // Reached only by a Target constant without a case here; a null target gets
                    // past containsKey and then throws NullPointerException at the switch.
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
        }
        return mTrackers.get(target);
    }
}
