/*
 * Stand-in for the analytics library's entry point
 * (com.google.android.gms.analytics.GoogleAnalytics), which is not served on any registry.
 * It builds trackers and writes each screen's start and stop to the log.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

public class GoogleAnalytics {

    static final String TAG = "Analytics";

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // A new instance each call; the library returns one shared instance.
        return new GoogleAnalytics(context);
    }

    /** Builds a tracker from an XML resource whose string element names the tracking id. */
    public Tracker newTracker(int xmlResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot read tracker configuration", e);
        }
        return newTracker(trackingId);
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "screen start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "screen stop " + activity.getClass().getSimpleName());
    }
}
