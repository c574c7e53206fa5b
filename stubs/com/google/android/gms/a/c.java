/*
 * Stand-in for the analytics library's entry point (com.google.android.gms.a.c), which is not
 * served on any registry. It builds trackers and writes each screen's start and stop to the log.
 */
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

public class c {

    static final String TAG = "Analytics";

    private final Context context;

    private c(Context context) {
        this.context = context;
    }

    public static c a(Context context) {
        return new c(context);
    }

    /** Builds a tracker from an XML resource whose string element names the tracking id. */
    public l a(int xmlResId) {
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
        return a(trackingId);
    }

    public l a(String trackingId) {
        return new l(trackingId);
    }

    public void a(Activity activity) {
        Log.i(TAG, "screen start " + activity.getClass().getSimpleName());
    }

    public void c(Activity activity) {
        Log.i(TAG, "screen stop " + activity.getClass().getSimpleName());
    }
}
