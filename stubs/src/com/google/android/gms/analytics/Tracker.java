// Stand-in for Google Analytics v4 (not served whole)
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps every hit it is sent. */
public class Tracker {
    public final String trackingId;
    public final List<Map<String, String>> sent = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        sent.add(new HashMap<>(hit));
    }
}
