package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.a.g;
import com.google.android.gms.a.l;

/**
 * Records the click and starts a new quiz.
 */
class PlayAgainListener implements View.OnClickListener {

    final FinishedActivity activity;

    PlayAgainListener(FinishedActivity finishedActivity) {
        activity = finishedActivity;
    }

    @Override
    public void onClick(View v) {

        QuizApplication app =
                (QuizApplication)activity.getApplication();

        l tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        tracker.a(new g()
                        .a("FINISHED_ACTIVITY")
                        .b("PLAY_AGAIN_BUTTON_CLICKED")
                        .a()
        );

        // The intent has no extras, so QuestionActivity starts a new game from the application's
        // question list.
        Intent intent =
                new Intent(v.getContext(), QuestionActivity.class);

        activity.startActivity(intent);
    }
}
