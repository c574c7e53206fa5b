/*
 * Stand-in for the analytics library's tracker (com.google.android.gms.a.l), which is not served
 * on any registry. Each hit it is sent is written to the log under its tracking id.
 */
package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

public class l {

    private final String trackingId;

    l(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(Map<String, String> hit) {
        Log.i(c.TAG, trackingId + " hit " + hit);
    }

    public void c(boolean enabled) {
        Log.i(c.TAG, trackingId + " exception reporting " + (enabled ? "on" : "off"));
    }
}
