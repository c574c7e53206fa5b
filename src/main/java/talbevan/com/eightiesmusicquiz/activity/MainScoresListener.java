/*
 * Handles the scores button on the main screen. It sends SCORES_BUTTON_CLICKED under MAIN_ACTIVITY
 * through the app tracker, then opens ScoresActivity.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class MainScoresListener implements View.OnClickListener {

    final MainActivity activity;

    MainScoresListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        QuizApplication app =
                (QuizApplication)activity.getApplication();

        Tracker tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MAIN_ACTIVITY")
                        .setAction("SCORES_BUTTON_CLICKED")
                        .build()
        );

        // ScoresActivity reads the stored records itself, so nothing is passed in the intent.
        Intent intent =
                new Intent(v.getContext(), ScoresActivity.class);

        activity.startActivity(intent);
    }
}
