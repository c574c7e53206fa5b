/*
 * Shows the result of a finished quiz from the Game passed under the "game" extra. It turns
 * correct answers over answered questions into a whole percentage and shows it. The high-score
 * title appears when that percentage beats the first stored record. A new ScoreRecord is stored on
 * first creation only. The home and play-again buttons go to their listeners, a banner ad loads
 * only in portrait, and back presses are ignored.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;
import talbevan.com.eightiesmusicquiz.game.Game;
import talbevan.com.eightiesmusicquiz.game.ScoreDatabaseHelper;
import talbevan.com.eightiesmusicquiz.game.ScoreRecord;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.Calendar;
import java.util.List;

public class FinishedActivity extends Activity {

    private AdView adView;

    /**
     * Truncates rather than rounds: 2 correct of 3 gives 66.66…, which casts to 66, and 7 of 10
     * gives 70. The double cast keeps integer division from giving 0 for every score under 100
     * percent.
     */
    private int calculatePercentage(int correct, int total) {

        double result =
                ((double)correct / total) * 100;

        return (int)result;
    }

    private void destroyAdView() {
        if(adView != null)
            adView.destroy();
    }

    /**
     * Empty override, so back does nothing here and the user leaves only through the two buttons.
     */
    @Override
    public void onBackPressed() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished);

        QuizApplication app =
                (QuizApplication)getApplication();

        app.getTracker(TrackerId.APP_TRACKER);

        Game intentGame;

        // All screen set-up sits inside this check. With no extras the layout shows without a
        // score, listeners or ad.
        if(getIntent().getExtras() != null) {

            intentGame = getIntent()
                    .getExtras()
                    .getParcelable("game");

            ScoreDatabaseHelper scoreDatabaseHelper =
                    new ScoreDatabaseHelper(this);

            // The question id advances once per answered question, so at the end it equals the
            // number of questions answered and serves as the total.
            int totalCount = intentGame.getQuestionId();
            int correct = intentGame.getCorrect();
            int incorrect = intentGame.getIncorrect();

            int percentageScore =
                    calculatePercentage(correct, totalCount);

            List<ScoreRecord> scores =
                    scoreDatabaseHelper.getScores();

            TextView highScoreText =
                    (TextView)findViewById(R.id.high_score_title);

            // The first record from getScores is taken as the best. The new score is compared
            // before it is saved, so it is not compared with itself. A tie keeps the title hidden,
            // and with no stored records the title keeps its layout visibility.
            if(scores !=null && scores.size() > 0) {
                int highScore = scores.get(0).getScore();
                if (highScore < percentageScore) {
                    highScoreText.setVisibility(View.VISIBLE);
                } else {
                    highScoreText.setVisibility(View.GONE);
                    highScoreText.setWidth(0);
                }
            }

            TextView scoreText =
                    (TextView)findViewById(R.id.score);

            scoreText.setText(String.valueOf(percentageScore) + "%");

            Button homeButton =
                    (Button)findViewById(R.id.end_game_button);

            homeButton.setOnClickListener(new FinishedHomeListener(this));

            Button playAgainButton =
                    (Button)findViewById(R.id.play_again_button);

            playAgainButton.setOnClickListener(new PlayAgainListener(this));

            //save score
            Calendar now = Calendar.getInstance();
            // The record is stamped with the current time in milliseconds.
            ScoreRecord scoreRecord =
                    new ScoreRecord(
                            percentageScore,
                            correct,
                            incorrect,
                            totalCount,
                            now.getTimeInMillis()
                    );

            // Saved only on the first creation, so recreating the activity does not store it again.
            if(savedInstanceState == null)
                scoreDatabaseHelper.saveScore(scoreRecord);

            //Show and Set Ads
            if(this.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT)
            {
                // In landscape adView stays null, and destroyAdView skips it.
                adView =
                        (AdView)findViewById(R.id.bottomAdView);

                AdRequest adRequest =
                        new AdRequest.Builder().build();

                adView.loadAd(adRequest);
            }
        }
    }
    @Override
    protected void onDestroy()
    {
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
