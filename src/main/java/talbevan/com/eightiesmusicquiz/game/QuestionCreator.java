/*
 * Rebuilds Question objects for Question.CREATOR, which Game relies on when it reads its typed
 * question list from a parcel. The untyped Creator overrides forward to the typed helper methods.
 */
package talbevan.com.eightiesmusicquiz.game;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionCreator implements Parcelable.Creator{

    public Question createQuestion(Parcel source) {
        return new Question(source);
    }

    public Question[] createQuestionArray(int size) {
        return new Question[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createQuestion(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createQuestionArray(size);
    }
}
