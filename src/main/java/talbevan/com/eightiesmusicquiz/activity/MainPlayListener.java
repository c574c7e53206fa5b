/*
 * Handles the play button. It sends PLAY_BUTTON_CLICKED under MAIN_ACTIVITY, then starts
 * QuestionActivity with no extras.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class MainPlayListener implements View.OnClickListener {
    final MainActivity activity;

    MainPlayListener(MainActivity mainActivity) {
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
                        .setAction("PLAY_BUTTON_CLICKED")
                        .build()
        );

        // With no extras and no saved state, QuestionActivity builds a new Game from the
        // application's question list rather than continuing one.
        Intent intent =
                new Intent(v.getContext(), QuestionActivity.class);

        activity.startActivity(intent);
    }
}
