package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.a.g;
import com.google.android.gms.a.l;

/**
 * Records the click and opens the scores screen.
 */
class MainScoresListener implements View.OnClickListener {

    final MainActivity activity;

    MainScoresListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        QuizApplication app =
                (QuizApplication)activity.getApplication();

        l tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        tracker.a(new g()
                        .a("MAIN_ACTIVITY")
                        .b("SCORES_BUTTON_CLICKED")
                        .a()
        );

        // No extras are needed; the scores screen reads the records from the database itself.
        Intent intent =
                new Intent(v.getContext(), ScoresActivity.class);

        activity.startActivity(intent);
    }
}
