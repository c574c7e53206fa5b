package talbevan.com.eightiesmusicquiz;

import talbevan.com.eightiesmusicquiz.game.Question;
import talbevan.com.eightiesmusicquiz.game.QuestionJsonParser;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.a.c;
import com.google.android.gms.a.l;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the parsed question list and a lazily built cache of trackers, one per TrackerId, shared
 * by all activities.
 */
public class QuizApplication extends Application {

    private HashMap<TrackerId, l> trackers =
            new HashMap<>();

    private ArrayList<Question> questions;

    private void loadQuestions() {
        InputStream file = getResources().openRawResource(R.raw.quiz);
        QuestionJsonParser parser = new QuestionJsonParser();
        questions = parser.parseQuestions(file);
    }

    /**
     * Synchronized so two callers cannot build and store two trackers for the same id; later calls
     * return the cached instance.
     */
    public
    synchronized l getTracker(TrackerId trackerId) {
        if (!trackers.containsKey(trackerId)) {

            c analytics = c.a((Context) this);

            l t;

            if (trackerId == TrackerId.APP_TRACKER) {
                t = analytics.a(R.xml.app_tracker);
            } else {
                // Any id other than APP_TRACKER gets a tracker built from this fixed string
                // instead of the XML resource.
                t = analytics.a("UA-00000000-0");
            }

            t.c(true);

            trackers.put(trackerId, t);
        }

        return trackers.get(trackerId);
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Questions are loaded once per process, before any activity asks for them through
        // getQuestions.
        loadQuestions();
    }

}
