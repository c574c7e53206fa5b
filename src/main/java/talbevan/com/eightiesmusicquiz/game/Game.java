/*
 * Holds one quiz round: ten questions picked from a shuffled pool, the current question's index,
 * and running counts of correct and incorrect answers. It is parcelable, so a whole round can be
 * passed in an intent and rebuilt through GameCreator. That rebuild reads the fields back in the
 * order writeToParcel writes them.
 */
package talbevan.com.eightiesmusicquiz.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;

public class Game implements Parcelable {

    // Fields
    private ArrayList<Question> questionList;
    /**
     * The index is set only by callers through setQuestionId. Nothing here checks it against the
     * list size.
     */
    private int questionId = 0;
    private int correct = 0;
    private int incorrect = 0;

    // Constants
    private static final Integer NUMBER_OF_QUESTIONS = 10;

    //Constructors
    public Game() {
    }

    public Game(ArrayList<Question> questionList) {
        // The caller's list is shuffled in place, so it is reordered too. The first ten entries
        // are then taken. A pool of fewer than ten questions makes subList throw
        // IndexOutOfBoundsException.
        for(int index = 0; index < NUMBER_OF_QUESTIONS; index++) {
            Collections.shuffle(questionList);
        }
        // Copying the sublist into a new list detaches the game from the pool. A bare subList view
        // would reflect later changes to the pool.
        this.questionList = new ArrayList<Question>(questionList.subList(0, NUMBER_OF_QUESTIONS));
    }

    public Game(Parcel source) {
        questionList = new ArrayList<Question>();
        // The reads must follow writeToParcel's order: list, index, correct, incorrect.
        source.readTypedList(questionList, Question.CREATOR);
        questionId = source.readInt();
        correct = source.readInt();
        incorrect = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(questionList);
        dest.writeInt(questionId);
        dest.writeInt(correct);
        dest.writeInt(incorrect);
    }

    public static final Parcelable.Creator<Game> CREATOR = new GameCreator();

    // Setters and Getters
    public ArrayList<Question> getQuestionList() {
        return questionList;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int id) {
        this.questionId = id;
    }

    public void addCorrect() {
        correct++;
    }

    public void addIncorrect() {
        incorrect++;
    }

    public int getCorrect() {
        return correct;
    }

    public int getIncorrect() {
        return incorrect;
    }
}
