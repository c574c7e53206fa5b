/*
 * Stand-in for the ads library's banner view (com.google.android.gms.ads.AdView), which is not
 * served on any registry. It draws a plain solid strip and loads no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private static final String TAG = "AdView";

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF607D8B);
    }

    /**
     * Only logs; the library's view requests an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "load");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }
}
