/*
 * Checks the edge rules under the user jobs: how the question parser treats a missing key or a
 * failing stream, how the results screen rounds and compares scores, and how many scores the table
 * gives back and in what order. It reuses the helpers of JobsTest.
 */
package talbevan.com.eightiesmusicquiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static talbevan.com.eightiesmusicquiz.activity.JobsTest.app;
import static talbevan.com.eightiesmusicquiz.activity.JobsTest.finishedIntent;
import static talbevan.com.eightiesmusicquiz.activity.JobsTest.start;
import static talbevan.com.eightiesmusicquiz.activity.JobsTest.text;

import talbevan.com.eightiesmusicquiz.R;
import talbevan.com.eightiesmusicquiz.game.Question;
import talbevan.com.eightiesmusicquiz.game.QuestionJsonParser;
import talbevan.com.eightiesmusicquiz.game.ScoreDatabaseHelper;
import talbevan.com.eightiesmusicquiz.game.ScoreRecord;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void parserStopsAtAnEntryWithAMissingKeyAndSurvivesUnreadableInput() {
        // Q1 has an empty but present optionC and is kept. Q2 has no optionC and parsing stops
        // there, so the complete Q3 after it is lost too.
        String json = "{\"questions\": ["
                + "{\"text\": \"Q1\", \"answer\": \"A\", \"optionA\": \"A\", \"optionB\": \"B\", \"optionC\": \"\"},"
                + "{\"text\": \"Q2\", \"answer\": \"A\", \"optionA\": \"A\", \"optionB\": \"B\"},"
                + "{\"text\": \"Q3\", \"answer\": \"A\", \"optionA\": \"A\", \"optionB\": \"B\", \"optionC\": \"C\"}]}";
        List<Question> questions = new QuestionJsonParser()
                .parseQuestions(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, questions.size());
        assertEquals("Q1", questions.get(0).getText());

        // A stream that fails on its first read gives an empty list instead of an exception.
        InputStream unreadable = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable");
            }
        };
        assertTrue(new QuestionJsonParser().parseQuestions(unreadable).isEmpty());
    }

    @Test
    public void resultsTruncateThePercentageAndATieIsNoNewHighScore() {
        // 2 of 3 is 66.67 percent, shown as 66% because the fraction is cut off, not rounded.
        assertEquals("66%", text(start(FinishedActivity.class, finishedIntent(2, 3)), R.id.score));

        // A stored 70 equal to the new 70 is no new high score, so the title stays hidden.
        new ScoreDatabaseHelper(app()).saveScore(new ScoreRecord(70, 7, 3, 10, 0L));
        Activity tie = start(FinishedActivity.class, finishedIntent(7, 10));
        assertEquals(View.GONE, tie.findViewById(R.id.high_score_title).getVisibility());
    }

    @Test
    public void scoresComeHighestFirstAndTenAtMost() {
        ScoreDatabaseHelper helper = new ScoreDatabaseHelper(app());
        // Twelve scores in mixed order, each with score / 10 correct answers, so 55 gives 5 right
        // and 5 wrong.
        int[] saved = {30, 90, 10, 60, 100, 20, 80, 0, 50, 70, 40, 55};
        for (int score : saved) {
            helper.saveScore(new ScoreRecord(score, score / 10, 10 - score / 10, 10, 0L));
        }
        List<ScoreRecord> scores = helper.getScores();
        assertEquals(10, scores.size());
        // Only the ten highest come back, highest first, so 10 and 0 are left out.
        int[] expected = {100, 90, 80, 70, 60, 55, 50, 40, 30, 20};
        for (int index = 0; index < expected.length; index++) {
            assertEquals(expected[index], scores.get(index).getScore());
        }
    }
}
