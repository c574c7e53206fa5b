/*
 * Handles the contact button. It sends an analytics event, then opens a chooser for an email
 * draft. The draft is addressed to the feedback address with a preset subject and body, all read
 * from string resources.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class ContactClickListener implements View.OnClickListener{

    final AboutActivity activity;

    ContactClickListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public void onClick(View v) {

        QuizApplication app =
                (QuizApplication)activity.getApplication();

        Tracker tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("ABOUT_ACTIVITY")
                        .setAction("CONTACT_BUTTON_CLICKED")
                        .build()
        );

        String emailAddress = activity.getString(R.string.feedback_email);

        String subject =
                activity.getString(R.string.feedback_subject);

        String emailBody =
                activity.getString(R.string.feedback_message);


        // ACTION_SENDTO with a mailto URI targets apps that handle email addresses. The address is
        // repeated in EXTRA_EMAIL, and the subject and body go into their own extras.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));

        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

        String title = activity.getString(R.string.send_feedback);

        // Wrapping the intent in a chooser shows the send_feedback title and lets the user pick
        // the app each time.
        activity.startActivity(Intent.createChooser(emailIntent, title));
    }
}
