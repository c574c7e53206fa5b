/*
 * Handles taps on the first answer button. It compares that button's label with the current
 * question's answer, ignoring case, and tints the button with the correct or incorrect background.
 * It then passes the label to the activity's answer check.
 */
package talbevan.com.eightiesmusicquiz.activity;

import talbevan.com.eightiesmusicquiz.R;

import android.view.View;

class AnswerButtonOneListener implements View.OnClickListener {

    final QuestionActivity activity;

    AnswerButtonOneListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String selectedOption = (String) activity.optionAButton.getText();
        if(activity.currentQuestion.getAnswer().equalsIgnoreCase(selectedOption)) {
            activity.optionAButton.setBackgroundResource(R.drawable.question_button_correct);
        }
        else {
            activity.optionAButton.setBackgroundResource(R.drawable.question_button_incorrect);
        }
        activity.checkAnswer(selectedOption);
    }
}
