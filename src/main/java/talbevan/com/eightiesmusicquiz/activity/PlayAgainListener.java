/*
 * Handles play again on the finished screen. It sends PLAY_AGAIN_BUTTON_CLICKED under
 * FINISHED_ACTIVITY, then starts QuestionActivity.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class PlayAgainListener implements View.OnClickListener {

    final FinishedActivity activity;

    PlayAgainListener(FinishedActivity finishedActivity) {
        activity = finishedActivity;
    }

    @Override
    public void onClick(View v) {

        QuizApplication app =
                (QuizApplication)activity.getApplication();

        Tracker tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("FINISHED_ACTIVITY")
                        .setAction("PLAY_AGAIN_BUTTON_CLICKED")
                        .build()
        );

        // No game is put in the intent, so QuestionActivity starts a fresh Game over the
        // application's question list and the finished game is not carried over.
        Intent intent =
                new Intent(v.getContext(), QuestionActivity.class);

        activity.startActivity(intent);
    }
}
