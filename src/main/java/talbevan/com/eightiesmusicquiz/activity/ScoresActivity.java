/*
 * Shows the best stored score as a percentage, with a bottom banner ad. It reads all records
 * through ScoreDatabaseHelper and takes the first as the high score, showing 0 % when there are
 * none. Start and stop are reported to analytics.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;
import talbevan.com.eightiesmusicquiz.game.ScoreDatabaseHelper;
import talbevan.com.eightiesmusicquiz.game.ScoreRecord;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.List;

public class ScoresActivity extends Activity {

    private AdView adView;

    private void destroyAdView() {
        if(adView != null)
            adView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scores);

        ((QuizApplication)getApplication()).getTracker(TrackerId.APP_TRACKER);


        ScoreDatabaseHelper scoreDatabaseHelper =
                new ScoreDatabaseHelper(this);

        List<ScoreRecord> scores =
                scoreDatabaseHelper.getScores();

        TextView highScoreText =
                (TextView)findViewById(R.id.high_score_text);

        // Requires getScores to return a list; an empty list shows "0 %".
        if(scores.size() > 0) {
            int highScore =
                    scores.get(0).getScore();

            // Formats with a space before the sign, so a score of 80 shows "80 %".
            highScoreText.setText(String.valueOf(highScore) +
                    " %");

        } else {

            highScoreText.setText(String.valueOf(0) +
                    " %");

        }

        adView = (AdView)findViewById(R.id.bottomAdView);

        AdRequest adRequest =
                new AdRequest.Builder().build();

        adView.loadAd(adRequest);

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
