/*
 * Runs a quiz one question per screen. onCreate takes the Game from the "game" extra, from saved
 * instance state, or builds a new one from the application's questions. It then shows the question
 * at the game's question id, or, past the last one, hands the game to FinishedActivity. An answer
 * updates the game's counts and question id, locks the buttons and posts a StartGameRunnable after
 * a short delay. On pause the game and current question go to shared preferences as JSON; on
 * restart they are read back and a dialog asks whether to resume.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.QuizApplication;
import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.TrackerId;
import talbevan.com.eightiesmusicquiz.game.Game;
import talbevan.com.eightiesmusicquiz.game.Question;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

public class QuestionActivity extends Activity {

    /**
     * Wait in milliseconds between an answer and the posted runnable.
     */
    private static final Long DELAY_MS = 200L;

    private AdView adView;

    private TextView questionText;

    /**
     * Package-private so the listeners and the runnable in this package that receive this activity
     * can read and change it.
     */
    Game game;
    Question currentQuestion;
    Button optionAButton;
    Button optionBButton;
    Button optionCButton;


    /**
     * Compares against the stored answer ignoring case, so "Queen" matches "queen". Both outcomes
     * advance the question id by one. After the last answer the id equals the list size, which
     * onCreate treats as the end of the game.
     */
    final void checkAnswer(String userAnswer) {

        String correctAnswer =
                currentQuestion.getAnswer();

        if(correctAnswer.equalsIgnoreCase(userAnswer)) {
            game.addCorrect();
        } else {
            game.addIncorrect();
        }

        game.setQuestionId(game.getQuestionId() + 1);

        // One answer a question: the buttons take no more taps before the next question shows.
        optionAButton.setEnabled(false);
        optionBButton.setEnabled(false);
        optionCButton.setEnabled(false);

        scheduleNextQuestion();
    }


    /**
     * Passes the game, with its final counts and question id, to FinishedActivity.
     */
    private void finishGame() {

        Intent intent =
                new Intent(
                        this,
                        FinishedActivity.class
                );

        intent.putExtra("game", game);

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(this);

        // The saved game is cleared before leaving, and this screen finishes so that its onPause
        // does not save it again; a restart after the quiz ends does not offer to resume it.
        prefs
            .edit()
            .remove("saved_game")
            .apply();

        prefs
            .edit()
            .remove("saved_question")
            .apply();

        startActivity(intent);
        finish();
    }

    /**
     * Relies on currentQuestion and the views having been set in onCreate.
     */
    private void showQuestion() {

        questionText.setText(currentQuestion.getText());

        optionAButton.setText(currentQuestion.getOptionA());
        optionBButton.setText(currentQuestion.getOptionB());
        optionCButton.setText(currentQuestion.getOptionC());

        // An empty third option hides its button, giving a two-choice question. The button is only
        // hidden, so its listener stays attached.
        if(currentQuestion.getOptionC().equalsIgnoreCase("")) {

            optionCButton.setVisibility(View.GONE);
            optionCButton.setWidth(0);

        }

    }

    /**
     * The new Handler is bound to the calling thread's looper and runs the runnable once after
     * DELAY_MS. Until then the disabled buttons block further answers.
     */
    private void scheduleNextQuestion() {

        StartGameRunnable runnable =
                new StartGameRunnable(this);

        Handler handler =
                new Handler();

        handler.postDelayed(runnable, DELAY_MS);

    }

    private void destroyAdView() {
        if(adView != null)
            adView.destroy();
    }

    /**
     * Stores the game and the current question as two separate JSON strings under saved_game and
     * saved_question. apply writes them asynchronously.
     */
    void saveGame() {

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(this);

        Gson gson = new Gson();
        String json = gson.toJson(game);

        prefs.edit().putString("saved_game", json).apply();

        json = gson.toJson(currentQuestion);

        prefs.edit().putString("saved_question", json).apply();
    }

    /**
     * Reads both keys back with Gson, replacing the in-memory game and question. It then always
     * asks the user whether to resume, and the dialog's listeners decide what happens next.
     */
    void restoreGame() {
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(this);

        Gson gson = new Gson();

        String json =
                prefs.getString("saved_game", "");

        game = gson.fromJson(json, Game.class);

        json =
                prefs.getString("saved_question", "");

        currentQuestion =
                gson.fromJson(json, Question.class);

        showResumeDialog();
    }

    /**
     * The dialog is not cancelable, so the user must pick yes or no. Yes goes to
     * ResumeGameListener and no goes to QuitGameListener.
     */
    void showResumeDialog() {

        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(this);

        String title = getString(R.string.resume_game_title);
        String message = getString(R.string.resume_game_message);
        String yes = getString(R.string.resume_game_yes);
        String no = getString(R.string.resume_game_no);

        alertDialog.setTitle(title);
        alertDialog.setMessage(message)
                   .setCancelable(false)
                   .setPositiveButton(yes, new ResumeGameListener(this))
                   .setNegativeButton(no, new QuitGameListener(this));

        AlertDialog alert = alertDialog.create();

        alert.show();

    }

    /**
     * Does not call super, so back never leaves a running quiz; it only sends an analytics event.
     */
    @Override
    public void onBackPressed() {

        QuizApplication app =
                (QuizApplication)getApplication();

        Tracker tracker =
                app.getTracker(TrackerId.APP_TRACKER);

        tracker.send(
                new HitBuilders.EventBuilder()
                        .setCategory("QUESTION_ACTIVITY")
                        .setAction("BACK_BUTTON_CLICKED")
                        .build()
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);

        QuizApplication app =
                (QuizApplication)getApplication();

        app.getTracker(TrackerId.APP_TRACKER);

        // An incoming game in the extras wins over saved state, and saved state wins over a new
        // game.
        if(getIntent().getExtras() != null) {

            game = getIntent()
                    .getExtras()
                    .getParcelable("game");


        } else if (savedInstanceState != null) {

            game = savedInstanceState.getParcelable("game");

        } else {

            game = new Game(app.getQuestions());

        }

        // Same as questionId < size. With 10 questions, ids 0 to 9 show a question and id 10 ends
        // the game.
        if( game.getQuestionId() <= (game.getQuestionList().size() -1 )) {

            currentQuestion =
                    game.getQuestionList().get(game.getQuestionId());

            questionText =
                    (TextView)findViewById(R.id.question);

            optionAButton =
                    (Button)findViewById(R.id.optionA);

            optionAButton.setOnClickListener(new AnswerButtonOneListener(this));

            optionBButton =
                    (Button)findViewById(R.id.optionB);

            optionBButton.setOnClickListener(new AnswerButtonTwoListener(this));

            optionCButton =
                    (Button)findViewById(R.id.optionC);

            optionCButton.setOnClickListener(new AnswerButtonThreeListener(this));

            TextView questionNumber =
                    (TextView)findViewById(R.id.question_number);

            StringBuilder textBuilder = new StringBuilder();

            // Ids are zero-based, so id 0 of 10 displays "1 of 10".
            int currentNumber = game.getQuestionId() + 1;

            textBuilder.append(currentNumber);
            textBuilder.append(" of ");
            textBuilder.append(game.getQuestionList().size());

            questionNumber.setText(textBuilder.toString());

            showQuestion();

            // Set up ads
            if(this.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT)
            {
                // Ads load only in portrait. In landscape adView stays null, and the pause, resume
                // and destroy calls skip it.
                adView =
                        (AdView)findViewById(R.id.bottomAdView);

                AdRequest adRequest =
                        new AdRequest.Builder().build();

                adView.loadAd(adRequest);
            }

        } else {
            // Past the last question the views are left unfilled and the game goes straight to the
            // finished screen.
            finishGame();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAdView();
    }

    /**
     * Saves to preferences on each pause so that a later onRestart has a game to restore.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(adView != null)
            adView.pause();

        saveGame();
    }

    /**
     * onRestart only follows onStop. Returning to a stopped quiz screen restores the saved game
     * and shows the resume dialog.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        if(adView != null)
            adView.resume();

        restoreGame();
    }

    /**
     * Reads the game and question under the same keys that onSaveInstanceState writes; this runs
     * after onCreate.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        game = savedInstanceState.getParcelable("game");
        currentQuestion = savedInstanceState.getParcelable("currentQuestion");
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Save the user's current game state
        savedInstanceState.putParcelable("game", game);
        savedInstanceState.putParcelable("currentQuestion", currentQuestion);
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
