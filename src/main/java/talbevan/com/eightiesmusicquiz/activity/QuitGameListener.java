/*
 * Runs when the player confirms quitting in a dialog. It sends a cancel-game event to the app
 * tracker and removes the "saved_game" and "saved_question" keys from the default shared
 * preferences. It then starts the main screen.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.HitBuilders;

class QuitGameListener implements DialogInterface.OnClickListener {

    final QuestionActivity activity;

    QuitGameListener(QuestionActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        // Variables
        QuizApplication application = (QuizApplication) activity.getApplication();

        // Track event
        application.getTracker(TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                .setCategory("QUESTION_ACTIVITY")
                .setAction("CANCEL_GAME_BUTTON_CLICKED")
                .build());

        // Delete saved game
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // One editor serves both removals. Each apply updates the in-memory preferences at once
        // and writes to disk in the background, so the keys are gone for readers right away.
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("saved_game").apply();
        editor.remove("saved_question").apply();

        // Redirect to home page
        Intent intent = new Intent(activity, MainActivity.class);
        // The question activity is not finished here, so it stays on the back stack beneath the
        // main screen.
        activity.startActivity(intent);
    }
}
