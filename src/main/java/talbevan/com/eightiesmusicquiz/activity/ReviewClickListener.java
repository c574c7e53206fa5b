/*
 * Handles the review button. It sends an analytics event, then tries to open the app's listing by
 * appending the review id to the review URL. If no app can open it, it retries with the store web
 * URL and the same id. If that fails too, it shows a short error toast.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

class ReviewClickListener implements View.OnClickListener {

    final AboutActivity activity;

    ReviewClickListener(AboutActivity aboutActivity) {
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
                        .setAction("REVIEW_BUTTON_CLICKED")
                        .build()
        );

        String googlePlayUrl =
                activity.getString(R.string.review_url);

        String reviewId =
                activity.getString(R.string.review_id);

        Intent intent =
                new Intent(Intent.ACTION_VIEW);

        // The URL and the id are joined with no separator, so the URL resource must end exactly
        // where the id begins.
        intent.setData(Uri.parse(googlePlayUrl + reviewId));

        // startActivitySafely reports each failed attempt as a non-fatal exception, so one click
        // can send up to two exception hits.
        if(!activity.startActivitySafely(intent)) {

            googlePlayUrl =
                    activity.getString(R.string.play_store_url);

            intent.setData(Uri.parse(googlePlayUrl + reviewId));

            if(!activity.startActivitySafely(intent)) {
                String message =
                        activity.getString(R.string.review_error);

                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

        }
    }
}
