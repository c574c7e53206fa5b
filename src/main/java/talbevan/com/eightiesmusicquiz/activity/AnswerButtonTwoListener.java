/*
 * Handles taps on the second answer button, which is optionBButton. It compares that button's
 * label with the current question's answer, ignoring case, and tints the button correct or
 * incorrect. It then passes the label to the activity's answer check.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.R;

import android.view.View;

class AnswerButtonTwoListener implements View.OnClickListener {

    final QuestionActivity activity;

    AnswerButtonTwoListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String selectedOption = (String) activity.optionBButton.getText();
        if(activity.currentQuestion.getAnswer().equalsIgnoreCase(selectedOption)) {
            activity.optionBButton.setBackgroundResource(R.drawable.question_button_correct);
        }
        else {
            activity.optionBButton.setBackgroundResource(R.drawable.question_button_incorrect);
        }
        activity.checkAnswer(selectedOption);
    }
}
