/*
 * Drives each screen of the quiz through Robolectric as a user would, and asserts on views,
 * started intents, the score database, preferences and log lines. The static helpers at the top
 * start activities, click or tap views and read back what happened, and RulesTest reuses several
 * of them. Analytics and banner calls are checked through the log, where the ad and analytics
 * classes write each call under the tags "AdView" and "Analytics". Robolectric does not launch
 * screens on its own, so each test takes the next started intent from the shadow and builds the
 * following activity itself. The order of click, looper idle and getNextStartedActivity calls
 * therefore matters.
 */
package talbevan.com.eightiesmusicquiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.game.Game;
import talbevan.com.eightiesmusicquiz.game.Question;
import talbevan.com.eightiesmusicquiz.game.ScoreDatabaseHelper;
import talbevan.com.eightiesmusicquiz.game.ScoreRecord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** One test for each job in the app, driven as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Casts to the app's own application class, which holds the questions loaded at start.
     */
    static QuizApplication app() {
        return (QuizApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * setup() runs create, start, postCreate and resume and makes the window visible, so the
     * returned activity is ready for clicks.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * performClick runs the listener at once, and the next started intent is then taken off the
     * shadow's queue, so each call uses up one intent and gives null if the click started nothing.
     */
    static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Touches the view as a finger does, then lets the click that the touch posts run. */
    static void tap(View view) {
        // performClick calls the listener even on a disabled view, but a touch becomes a click
        // only when the view is enabled and clickable, so this helper can show that locked buttons
        // ignore the user.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves the screen and comes back to it, then tells whether a banner was destroyed. */
    static boolean bannerDestroyedByLeaving(ActivityController<?> controller) {
        // Goes through pause and stop and back to resume without a destroy step.
        controller.pause().stop().restart().start().resume();
        // AdView.destroy logs "destroy" under the "AdView" tag, and the search covers every log of
        // the test so far, so a destroy logged earlier also counts.
        return ShadowLog.getLogsForTag("AdView").stream().anyMatch(log -> log.msg.equals("destroy"));
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** Whether the app's tracker was sent this event hit. */
    static boolean sent(String category, String action) {
        // Tracker.send logs the hit map in insertion order, e.g. "{type=event,
        // category=MAIN_ACTIVITY, action=PLAY_BUTTON_CLICKED}", so the substring matches only when
        // the category entry sits right before the action entry.
        return ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(log -> log.msg.contains("category=" + category + ", action=" + action));
    }

    static boolean logged(String message) {
        // The whole message must match, as for the screen start and stop lines and the exception
        // reporting line.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals(message));
    }

    static Intent finishedIntent(int correct, int answered) {
        // Copies every loaded question into a new Game; the list is not cut to ten here.
        Game game = new Game(new ArrayList<>(app().getQuestions()));
        // The first correct answers count as right and the rest as wrong. finishedIntent(2, 3)
        // gives 2 correct, 1 incorrect and question id 3, and a correct count above answered
        // counts every answer right.
        for (int index = 0; index < answered; index++) {
            if (index < correct) game.addCorrect(); else game.addIncorrect();
        }
        // The question id records how far play got, so tests pass 10 for a full game.
        game.setQuestionId(answered);
        return new Intent(app(), FinishedActivity.class).putExtra("game", game);
    }

    /** Answers the shown question, right or wrong, and gives the button that was tapped. */
    static Button answer(QuestionActivity activity, boolean right) {
        // Checks the buttons in the order A, B, C and clicks the first visible one whose text is,
        // or for a wrong answer is not, the answer. No looper time passes, so the move to the next
        // question does not run.
        for (int id : new int[] {R.id.optionA, R.id.optionB, R.id.optionC}) {
            Button button = activity.findViewById(id);
            // contentEquals is used because getText gives a CharSequence, which equals would not
            // match against a String.
            boolean isAnswer = activity.currentQuestion.getAnswer().contentEquals(button.getText());
            if (isAnswer == right && button.getVisibility() == View.VISIBLE) {
                button.performClick();
                return button;
            }
        }
        // Reached when no visible option fits, for example when asking for a wrong answer while
        // every visible option reads as the answer.
        throw new AssertionError("no such option");
    }

    static int drawableOf(Button button) {
        // Gives the drawable resource id the background was inflated from, so the correct and
        // incorrect paints can be told apart by id.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }

    /**
     * The default preferences are where the mid-game test looks for the saved game and question.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    @Test
    public void startLoadsQuestionsAndShowsTheMenu() {
        // At least ten questions are needed, since a played game holds ten.
        assertTrue(app().getQuestions().size() >= 10);
        Activity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        assertEquals("Play", text(main, R.id.play_button));
        assertEquals("Scores", text(main, R.id.scores_button));
        assertEquals("About", text(main, R.id.about_button));
        assertTrue(main.findViewById(R.id.bottomAdView) instanceof AdView);
        // Tracker.enableExceptionReporting writes this line with the id read from the tracker XML,
        // so it shows that the tracker was built from the resource and reporting was turned on.
        assertTrue(logged("UA-00000000-1 exception reporting on"));

        // A relaunch that only brings the task to the front must not stack a second menu: the new
        // instance finishes in onCreate, which is why only create() runs.
        Intent toFront = new Intent(app(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        assertTrue(Robolectric.buildActivity(MainActivity.class, toFront).create().get().isFinishing());
    }

    @Test
    public void playStartsANewGameOfTen() {
        Activity main = start(MainActivity.class, new Intent(app(), MainActivity.class));
        Intent play = click(main, R.id.play_button);
        // With no extras, the question screen starts a fresh game rather than continuing one.
        assertNull(play.getExtras());
        QuestionActivity question = start(QuestionActivity.class, play);
        assertEquals(10, question.game.getQuestionList().size());
        assertEquals("1 of 10", text(question, R.id.question_number));
        assertEquals(question.currentQuestion.getText(), text(question, R.id.question));
        assertEquals(question.currentQuestion.getOptionA(), text(question, R.id.optionA));
        assertEquals(question.currentQuestion.getOptionB(), text(question, R.id.optionB));
        assertEquals(question.currentQuestion.getOptionC(), text(question, R.id.optionC));

        // Ten copies of a question whose last option is the empty string show that an empty option
        // hides its button (GONE) instead of showing a blank one.
        Question twoChoices = new Question("Two choices?", "Yes", "Yes", "No", "");
        Game game = new Game(new ArrayList<>(Collections.nCopies(10, twoChoices)));
        question = start(QuestionActivity.class,
                new Intent(app(), QuestionActivity.class).putExtra("game", game));
        assertEquals(View.GONE, question.findViewById(R.id.optionC).getVisibility());
    }

    @Test
    public void answerPaintsTheButtonCountsItAndMovesOn() {
        // An intent with no game extra starts a fresh ten-question game.
        QuestionActivity question = start(QuestionActivity.class, new Intent());
        assertEquals(R.drawable.question_button_correct, drawableOf(answer(question, true)));
        assertEquals(1, question.game.getCorrect());
        // The move to the next question is posted rather than run at once, so nothing has started
        // before the looper advances.
        assertNull(shadowOf(question).getNextStartedActivity());
        // 300 ms of looper time runs the posted move, and the next intent then carries the game at
        // question 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(question).getNextStartedActivity();
        assertEquals("2 of 10", text(start(QuestionActivity.class, next), R.id.question_number));

        question = start(QuestionActivity.class, new Intent());
        answer(question, true);
        // Taps after an answer must do nothing: the three taps below leave the question id at 1
        // and the incorrect count at 0, and exactly one next screen is started.
        for (int id : new int[] {R.id.optionA, R.id.optionB, R.id.optionC}) {
            tap(question.findViewById(id));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, question.game.getQuestionId());
        assertEquals(0, question.game.getIncorrect());
        assertNotNull(shadowOf(question).getNextStartedActivity());
        // A second poll gives null, which proves the taps queued no further screen.
        assertNull(shadowOf(question).getNextStartedActivity());

        // Each button gets a fresh game, since an answer locks the screen. Whichever option is
        // clicked is painted correct or incorrect, and only a wrong one adds to the incorrect
        // count.
        for (int id : new int[] {R.id.optionA, R.id.optionB, R.id.optionC}) {
            question = start(QuestionActivity.class, new Intent());
            Button button = question.findViewById(id);
            button.performClick();
            boolean right = question.currentQuestion.getAnswer().contentEquals(button.getText());
            assertEquals(right ? R.drawable.question_button_correct : R.drawable.question_button_incorrect,
                    drawableOf(button));
            assertEquals(right ? 0 : 1, question.game.getIncorrect());
        }
    }

    @Test
    public void tenAnswersShowTheResultsAndSaveTheScore() {
        // A saved 60 makes the coming 70 a new high score and lets the row count be checked later.
        new ScoreDatabaseHelper(app()).saveScore(new ScoreRecord(60, 6, 4, 10, 0L));
        Intent intent = new Intent(app(), QuestionActivity.class);
        for (int index = 0; index < 10; index++) {
            QuestionActivity question = start(QuestionActivity.class, intent);
            // index < 7 answers the first seven right and the last three wrong, which is 7 of 10.
            answer(question, index < 7);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // Each question screen hands the game to the next through the intent it started.
            intent = shadowOf(question).getNextStartedActivity();
        }
        // The intent after the tenth answer still names QuestionActivity, and starting it forwards
        // to the results screen.
        Activity last = start(QuestionActivity.class, intent);
        intent = shadowOf(last).getNextStartedActivity();
        assertEquals(FinishedActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<FinishedActivity> finished =
                Robolectric.buildActivity(FinishedActivity.class, intent).setup();
        // 7 correct of 10 gives 70%.
        assertEquals("70%", text(finished.get(), R.id.score));
        assertEquals(View.VISIBLE, finished.get().findViewById(R.id.high_score_title).getVisibility());
        // getScores gives the highest first, so the new 70 sits above the earlier 60.
        assertEquals(70, new ScoreDatabaseHelper(app()).getScores().get(0).getScore());
        assertTrue(app().getDatabasePath("80scores").exists());
        // Leaving the results screen and coming back must keep its banner alive.
        assertFalse(bannerDestroyedByLeaving(finished));
        // Recreating the results screen must not save the score again, so the table still holds
        // just the 60 and the 70.
        finished.recreate();
        assertEquals(2, new ScoreDatabaseHelper(app()).getScores().size());

        // Back on the results screen is swallowed, so the user leaves only by its buttons.
        finished.get().onBackPressed();
        assertFalse(finished.get().isFinishing());
    }

    @Test
    public void resultsLeadHomeOrToANewGame() {
        // 5 of 10 right; the numbers don't matter to the buttons.
        Activity finished = start(FinishedActivity.class, finishedIntent(5, 10));
        Intent home = click(finished, R.id.end_game_button);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(sent("FINISHED_ACTIVITY", "FINISHED_BUTTON_CLICKED"));

        Intent again = click(finished, R.id.play_again_button);
        assertEquals(QuestionActivity.class.getName(), again.getComponent().getClassName());
        // Again there are no extras, so play again begins a fresh game rather than reusing the
        // finished one.
        assertNull(again.getExtras());
        assertTrue(sent("FINISHED_ACTIVITY", "PLAY_AGAIN_BUTTON_CLICKED"));
    }

    @Test
    public void scoresShowTheBestSavedScore() {
        // Robolectric gives each test a fresh application, so the table starts empty. The screen
        // shows 0 with a spaced percent sign, unlike the results screen's "70%".
        assertEquals("0 %", text(start(ScoresActivity.class, new Intent()), R.id.high_score_text));
        ScoreDatabaseHelper scores = new ScoreDatabaseHelper(app());
        scores.saveScore(new ScoreRecord(50, 5, 5, 10, 0L));
        scores.saveScore(new ScoreRecord(80, 8, 2, 10, 0L));
        // Of 50 and 80, the higher is shown.
        assertEquals("80 %", text(start(ScoresActivity.class, new Intent()), R.id.high_score_text));
    }

    @Test
    public void reviewOpensTheStoreThenTheWebThenGivesUp() {
        String id = app().getString(R.string.review_id);
        Activity about = start(AboutActivity.class, new Intent());
        // With activity checks off, Robolectric records any started intent, so the first choice
        // goes through: the store URI built from review_url and the id.
        Intent review = click(about, R.id.review_button);
        assertEquals(Uri.parse(app().getString(R.string.review_url) + id), review.getData());
        assertTrue(sent("ABOUT_ACTIVITY", "REVIEW_BUTTON_CLICKED"));

        // With checks on, starting an intent that nothing resolves throws, so the store URI now
        // fails. A browser registered only for the web URI makes that URI the fallback.
        shadowOf(app()).checkActivities(true);
        Uri web = Uri.parse(app().getString(R.string.play_store_url) + id);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        assertEquals(web, click(about, R.id.review_button).getData());

        // Removing the browser leaves neither URI resolvable: nothing is started and an error
        // toast shows. The three exception hits counted below come from the failed attempts of the
        // second and third clicks.
        shadowOf(app().getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_VIEW, web), "browser");
        assertNull(click(about, R.id.review_button));
        assertEquals(app().getString(R.string.review_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowLog.getLogsForTag("Analytics").stream()
                .filter(log -> log.msg.contains("type=exception")).count());
    }

    @Test
    public void contactOpensAMailChooser() {
        ActivityController<AboutActivity> about =
                Robolectric.buildActivity(AboutActivity.class, new Intent()).setup();
        // The About screen's banner must also survive leaving and coming back.
        assertFalse(bannerDestroyedByLeaving(about));
        Intent chooser = click(about.get(), R.id.contact_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app().getString(R.string.send_feedback), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real mail intent as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.fromParts("mailto", app().getString(R.string.feedback_email), null), mail.getData());
        assertEquals(app().getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app().getString(R.string.feedback_message), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sent("ABOUT_ACTIVITY", "CONTACT_BUTTON_CLICKED"));
    }

    @Test
    public void shareOpensATextChooser() {
        Intent chooser = click(start(AboutActivity.class, new Intent()), R.id.share_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app().getString(R.string.share_text), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The plain-text share is wrapped the same way.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(app().getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app().getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(sent("ABOUT_ACTIVITY", "SHARE_BUTTON_CLICKED"));
    }

    @Test
    public void leavingMidGameSavesItAndComingBackAsksToResume() throws Exception {
        ActivityController<QuestionActivity> controller =
                Robolectric.buildActivity(QuestionActivity.class, new Intent()).setup();
        QuestionActivity question = controller.get();
        // One right answer with no looper time, so the first question is still current when the
        // screen stops.
        answer(question, true);
        Question shown = question.currentQuestion;
        // Stopping mid-game writes the game and the shown question to preferences as JSON strings.
        controller.pause().stop();
        JSONObject saved = new JSONObject(prefs().getString("saved_game", null));
        assertEquals(1, saved.getInt("questionId"));
        assertEquals(shown.getText(), new JSONObject(prefs().getString("saved_question", null)).getString("text"));

        // Coming back restores both and asks whether to resume, through a dialog that back or an
        // outside touch cannot dismiss.
        controller.restart().start().resume();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(1, question.game.getQuestionId());
        assertEquals(1, question.game.getCorrect());
        assertEquals(shown.getText(), question.currentQuestion.getText());
        // A dialog button posts the dismissal, so the looper is idled before the dialog is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(sent("QUESTION_ACTIVITY", "RESUME_GAME_BUTTON_CLICKED"));

        // A second leave and return shows the dialog again, and declining clears both saved keys
        // and goes to the menu.
        controller.pause().stop().restart().start().resume();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs().contains("saved_game"));
        assertFalse(prefs().contains("saved_question"));
        Intent home = shadowOf(question).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(sent("QUESTION_ACTIVITY", "CANCEL_GAME_BUTTON_CLICKED"));

        controller.pause();
        // A finished game sent to the question screen must not be saved as one to resume, whether
        // that screen finishes in onCreate or gets paused.
        ActivityController<QuestionActivity> last = Robolectric.buildActivity(QuestionActivity.class,
                finishedIntent(5, 10).setClass(app(), QuestionActivity.class)).create();
        // As on a device: a screen that finishes in onCreate is destroyed at once; else it pauses.
        if (!last.get().isFinishing()) last.start().resume().pause();
        assertFalse(prefs().contains("saved_game"));
        assertFalse(prefs().contains("saved_question"));
    }

    @Test
    public void rotatingMidGameKeepsTheGame() {
        ActivityController<QuestionActivity> controller =
                Robolectric.buildActivity(QuestionActivity.class, new Intent()).setup();
        Game game = controller.get().game;
        Question shown = controller.get().currentQuestion;
        // Recreating, as on rotation, must bring back the same game, so the tenth question's text
        // and the shown question's text are compared.
        controller.recreate();
        assertEquals(game.getQuestionList().get(9).getText(),
                controller.get().game.getQuestionList().get(9).getText());
        assertEquals(shown.getText(), controller.get().currentQuestion.getText());
    }

    @Test
    public void backMidGameIsTrackedAndStays() {
        QuestionActivity question = start(QuestionActivity.class, new Intent());
        // Back mid-game is tracked, but the screen stays open.
        question.onBackPressed();
        assertFalse(question.isFinishing());
        assertTrue(sent("QUESTION_ACTIVITY", "BACK_BUTTON_CLICKED"));
    }

    @Test
    public void buttonsAndScreensReportToTheTracker() {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The three started intents are not read; only the tracked hits matter here.
        click(controller.get(), R.id.play_button);
        click(controller.get(), R.id.scores_button);
        click(controller.get(), R.id.about_button);
        assertTrue(sent("MAIN_ACTIVITY", "PLAY_BUTTON_CLICKED"));
        assertTrue(sent("MAIN_ACTIVITY", "SCORES_BUTTON_CLICKED"));
        assertTrue(sent("MAIN_ACTIVITY", "ABOUT_BUTTON_CLICKED"));
        // GoogleAnalytics.reportActivityStart and reportActivityStop write these lines, so they
        // show that screen reporting follows the lifecycle.
        assertTrue(logged("screen start MainActivity"));
        controller.pause().stop();
        assertTrue(logged("screen stop MainActivity"));
    }
}
