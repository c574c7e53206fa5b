package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.a.g;
import com.google.android.gms.a.l;

/**
 * Records the click and starts the quiz.
 */
class MainPlayListener implements View.OnClickListener {
    final MainActivity activity;

    MainPlayListener(MainActivity mainActivity) {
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
                        .b("PLAY_BUTTON_CLICKED")
                        .a()
        );

        // No game extra is added, so a new game starts with the first question.
        Intent intent =
                new Intent(v.getContext(), QuestionActivity.class);

        activity.startActivity(intent);
    }
}
