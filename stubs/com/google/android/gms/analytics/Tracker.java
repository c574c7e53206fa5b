/*
 * Stand-in for the analytics library's tracker (com.google.android.gms.analytics.Tracker), which is
 * not served on any registry. Each hit it is sent is written to the log under its tracking id.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Only logs; the library dispatches the hit.
     */
    public void send(Map<String, String> hit) {
        Log.i(GoogleAnalytics.TAG, trackingId + " hit " + hit);
    }

    public void enableExceptionReporting(boolean enabled) {
        Log.i(GoogleAnalytics.TAG, trackingId + " exception reporting " + (enabled ? "on" : "off"));
    }
}
