/*
 * Handles the share button. It sends an analytics event, then offers a plain-text share of a
 * preset subject and message through a chooser titled from resources.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class ShareClickListener implements View.OnClickListener{

    final AboutActivity activity;

    ShareClickListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public void onClick(View v) {

        QuizApplication app =
                (QuizApplication)activity.getApplication();

        Tracker tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("ABOUT_ACTIVITY")
                        .setAction("SHARE_BUTTON_CLICKED")
                        .build()
        );

        String subject =
                activity.getString(R.string.share_subject);

        String message =
                activity.getString(R.string.share_message);

        String chooserTitle =
                activity.getString(R.string.share_text);

        Intent shareIntent =
                new Intent(Intent.ACTION_SEND);

        // Setting text/plain makes the chooser list apps that accept plain-text sends.
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);

        // The chooser replaces the original intent, so the user picks a target each time rather
        // than a saved default.
        shareIntent =
                Intent.createChooser(shareIntent, chooserTitle);

        activity.startActivity(shareIntent);
    }
}
