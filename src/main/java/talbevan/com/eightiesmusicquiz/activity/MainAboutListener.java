/*
 * Handles the about button on the main screen. It records an ABOUT_BUTTON_CLICKED event under
 * MAIN_ACTIVITY through the cached app tracker, then opens AboutActivity.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class MainAboutListener implements View.OnClickListener {
    final MainActivity activity;

    MainAboutListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        QuizApplication app =
                (QuizApplication)activity.getApplication();

        Tracker tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        // The event is sent before the new screen starts, so the click is recorded even if the
        // launch fails.
        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("MAIN_ACTIVITY")
                        .setAction("ABOUT_BUTTON_CLICKED")
                        .build()
        );

        Intent intent =
                new Intent(v.getContext(), AboutActivity.class);

        activity.startActivity(intent);
    }
}
