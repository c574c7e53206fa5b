/*
 * Handles the home button on the finished screen. It sends a FINISHED_ACTIVITY analytics event
 * through the cached app tracker, then starts MainActivity from the clicked view's context.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class FinishedHomeListener implements View.OnClickListener {

    final FinishedActivity activity;

    FinishedHomeListener(FinishedActivity finishedActivity) {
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
                        .setAction("FINISHED_BUTTON_CLICKED")
                        .build()
        );

        // The intent carries no extras or flags. MainActivity finishes itself only when it arrives
        // with FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        Intent intent =
                new Intent(v.getContext(), MainActivity.class);

        activity.startActivity(intent);
    }
}
