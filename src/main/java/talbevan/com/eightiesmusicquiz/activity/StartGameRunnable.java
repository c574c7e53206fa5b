/*
 * Starts a new question screen. The activity's current game is attached as a parcelable extra
 * under "game", so the new screen gets a parcelled copy of the round's state.
 */
package talbevan.com.eightiesmusicquiz.activity;

import android.content.Intent;

class StartGameRunnable implements Runnable {

    final QuestionActivity activity;

    StartGameRunnable(QuestionActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Intent intent = new Intent(activity, QuestionActivity.class);
        intent.putExtra("game", activity.game);
        activity.startActivity(intent);
    }
}
