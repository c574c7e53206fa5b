/*
 * Entry screen with play, scores and about buttons and a bottom banner ad. If the launching intent
 * only brought an existing task to the front, it finishes at once without building its layout.
 * Otherwise it wires each button to a listener holding this activity and loads an ad. Start and
 * stop are reported to analytics.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

public class MainActivity extends Activity {

    private AdView adView;

    private void destroyAdView() {
        if(adView != null)
            adView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();

        // Finish when the activity was only brought to the front of an existing task
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // On this path no layout or ad is set up, so adView stays null and destroyAdView does
            // nothing.
            finish();
        } else {
            setContentView(R.layout.activity_main);

            ((QuizApplication)getApplication()).getTracker(TrackerId.APP_TRACKER);

            // Each listener sends its own analytics event before starting the next screen.
            Button playButton =
                    (Button)findViewById(R.id.play_button);

            playButton.setOnClickListener(new MainPlayListener(this));

            Button scoresButton =
                    (Button)findViewById(R.id.scores_button);

            scoresButton.setOnClickListener(new MainScoresListener(this));


            Button aboutButton =
                    (Button)findViewById(R.id.about_button);

            aboutButton.setOnClickListener(new MainAboutListener(this));

            // Set up ads
            adView = (AdView)findViewById(R.id.bottomAdView);
            AdRequest adRequest =
                    new AdRequest.Builder().build();

            adView.loadAd(adRequest);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAdView();
    }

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
