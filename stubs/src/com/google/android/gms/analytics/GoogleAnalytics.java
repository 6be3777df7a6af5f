// Stand-in for Google Analytics v4 (play-services-analytics is not served whole: its -impl part is missing): hands out
// trackers that keep what they are sent and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** A tracker configured by an XML resource. */
    public Tracker newTracker(int configResId) { return new Tracker(); }

    public Tracker newTracker(String trackingId) { return new Tracker(); }
}
