/*
 * Runs when the player chooses to resume in a dialog. It sends a resume-game event to the app
 * tracker and then cancels the dialog. The saved game and the question screen are left as they
 * are.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.DialogInterface;

import com.google.android.gms.analytics.HitBuilders;

class ResumeGameListener implements DialogInterface.OnClickListener {

    final QuestionActivity activity;

    ResumeGameListener(QuestionActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        // Variables
        QuizApplication application = (QuizApplication) activity.getApplication();

        // Track event
        application.getTracker(TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory("QUESTION_ACTIVITY")
                .setAction("RESUME_GAME_BUTTON_CLICKED")
                .build());

        // Cancel also fires any cancel listener set on the dialog, which a plain dismiss would
        // not.
        dialog.cancel();
    }
}
