/*
 * Handles taps on the third answer button, which is optionCButton. It compares that button's label
 * with the current question's answer, ignoring case, and tints the button correct or incorrect. It
 * then passes the label to the activity's answer check.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.R;

import android.view.View;

class AnswerButtonThreeListener implements View.OnClickListener {

    final QuestionActivity activity;

    AnswerButtonThreeListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String selectedOption = (String) activity.optionCButton.getText();
        if(activity.currentQuestion.getAnswer().equalsIgnoreCase(selectedOption)) {
            activity.optionCButton.setBackgroundResource(R.drawable.question_button_correct);
        }
        else {
            activity.optionCButton.setBackgroundResource(R.drawable.question_button_incorrect);
        }
        activity.checkAnswer(selectedOption);
    }
}
