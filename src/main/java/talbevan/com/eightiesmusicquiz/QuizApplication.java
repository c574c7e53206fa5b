/*
 * Holds process-wide state for the quiz. On creation it parses the question list once from a raw
 * JSON resource. It also hands out one analytics tracker per TrackerId, building each on first
 * request and caching it. Activities and click listeners cast getApplication() to this class to
 * reach both.
 */
package talbevan.com.eightiesmusicquiz;

import talbevan.com.eightiesmusicquiz.game.Question;
import talbevan.com.eightiesmusicquiz.game.QuestionJsonParser;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class QuizApplication extends Application {

    /**
     * Cache of trackers keyed by id. getTracker fills it lazily and nothing clears it, so each id
     * maps to one Tracker for the life of the process.
     */
    private HashMap<TrackerId, Tracker> trackers =
            new HashMap<>();

    private ArrayList<Question> questions;

    /**
     * Reads the bundled quiz resource and replaces the questions field with the parser's result.
     * It runs from onCreate, so the list is set before any activity asks for it.
     */
    private void loadQuestions() {
        InputStream file = getResources().openRawResource(R.raw.quiz);
        QuestionJsonParser parser = new QuestionJsonParser();
        questions = parser.parseQuestions(file);
    }

    /**
     * Synchronized so that two threads asking for the same id at once cannot both build and store
     * a tracker. Every tracker built here has exception reporting switched on before it is cached.
     */
    public
    synchronized Tracker getTracker(TrackerId trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            Tracker t;

            if (trackerId == TrackerId.APP_TRACKER) {
                t = analytics.newTracker(R.xml.app_tracker);
            } else {
                t = analytics.newTracker("UA-00000000-0");
            }

            t.enableExceptionReporting(true);

            trackers.put(trackerId, t);
        }

        return trackers.get(trackerId);
    }

    /**
     * Returns the field itself rather than a copy, so all callers share one list.
     */
    public ArrayList<Question> getQuestions() {
        return questions;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadQuestions();
    }

}
