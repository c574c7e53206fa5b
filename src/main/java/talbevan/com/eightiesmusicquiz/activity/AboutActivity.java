/*
 * Shows the about screen with review, contact and share buttons and a bottom banner ad. Each
 * button is wired to a listener that holds this activity. The listeners call back into
 * startActivitySafely, which launches an intent and returns false when no app can handle it, so
 * the caller can try something else. Activity start and stop are reported to analytics from
 * onStart and onStop.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.StandardExceptionParser;
import com.google.android.gms.analytics.Tracker;

public class AboutActivity extends Activity {

    private AdView adView;

    /**
     * The null check covers a destroy that runs before onCreate has found the ad view.
     */
    private void destroyAdView() {
        if(adView != null)
            adView.destroy();
    }

    /**
     * Package-private so the listeners in this package can call it. Returns true when the intent
     * started. On ActivityNotFoundException it sends a non-fatal exception hit, described from the
     * thread name and the exception, and then returns false instead of letting the exception
     * escape.
     */
    final boolean startActivitySafely(Intent intent) {

        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ex) {
            QuizApplication app =
                    (QuizApplication)getApplication();

            Tracker tracker =
                    app.getTracker(TrackerId.APP_TRACKER);

            tracker.send(new HitBuilders.ExceptionBuilder()
                            .setDescription(new StandardExceptionParser(this, null)
                                            .getDescription(Thread.currentThread()
                                                    .getName(), ex)
                            )
                            .setFatal(false)
                            .build());

            return false;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ((QuizApplication)getApplication()).getTracker(TrackerId.APP_TRACKER);

        // Each listener receives this activity so it can reach the application, the string
        // resources and startActivitySafely.
        Button reviewButton =
                (Button)findViewById(R.id.review_button);

        reviewButton.setOnClickListener(
                new ReviewClickListener(this)
        );

        Button contactButton =
                (Button)findViewById(R.id.contact_button);

        contactButton.setOnClickListener(
                new ContactClickListener(this)
        );

        Button shareButton =
                (Button)findViewById(R.id.share_button);

        shareButton.setOnClickListener(
                new ShareClickListener(this)
        );

        // The ad view is kept in a field so onDestroy can release it.
        adView =
                (AdView)findViewById(R.id.bottomAdView);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAdView();
    }

    /**
     * Paired with onStop so analytics sees when this screen becomes visible and when it stops.
     */
    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
