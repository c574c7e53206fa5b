/*
 * One multiple-choice question: its text, the correct answer and three option labels. It is
 * parcelable so it can travel inside a Game's typed list. The parcel constructor reads the five
 * strings back in exactly the order writeToParcel writes them.
 */
package talbevan.com.eightiesmusicquiz.game;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {

    // Fields
    private String text;
    /**
     * The listeners compare this value, ignoring case, with the label of the tapped option button.
     * A tap counts as correct only when the two match.
     */
    private String answer;
    private String optionA;
    private String optionB;
    private String optionC;

    // Constructors
    public Question(String text, String answer, String optionA, String optionB, String optionC) {
        this.text = text;
        this.answer = answer;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
    }

    public Question(Parcel source) {
        // The read order mirrors writeToParcel. Swapping two reads would silently swap those
        // fields, for example answer and optionA.
        text = source.readString();
        answer = source.readString();
        optionA = source.readString();
        optionB = source.readString();
        optionC = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(answer);
        dest.writeString(optionA);
        dest.writeString(optionB);
        dest.writeString(optionC);
    }

    public static final Parcelable.Creator<Question> CREATOR = new QuestionCreator();

    // Setters and Getters
    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getAnswer() {
        return answer;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }
}
