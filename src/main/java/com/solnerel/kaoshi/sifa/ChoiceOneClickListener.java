/*
 * Handles a tap on the first option of the current question, but only while it is unanswered and
 * answers are hidden. In modes 3 and 4 a tap only flips the option's look; in other modes it
 * records answer 1 and moves to the next question.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.RadioButton;

class ChoiceOneClickListener implements View.OnClickListener {
	private final int questionMode;

	final Page_Exam3 exam;	
	
	ChoiceOneClickListener(Page_Exam3 exam, int questionMode) {
		super();
		this.exam = exam;
		this.questionMode = questionMode;
	}

	@Override
	public void onClick(View v) {
		if (exam.questions.get(exam.currentIndex).getMyAnswer() == -1
				&& !exam.showAnswers) {
			// For question modes 3 and 4 a click only toggles this choice, with long-clickable as
			// the flag, and does not record an answer.
			if (questionMode == 3 || questionMode == 4) {
				if (((RadioButton) v).isLongClickable()) {
					((RadioButton) v).setLongClickable(false);
					((RadioButton) v).setButtonDrawable(exam.optionDrawables[0]);
				} else {

					((RadioButton) v).setLongClickable(true);
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
				}
				return;
			}

			// Answer 1 replaces -1, so later taps on this question are ignored.
			exam.questions.get(exam.currentIndex).setMyAnswer(1);
			((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
			
			if (exam.currentIndex < exam.questionCount - 1) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = exam.currentIndex + 1;
				// The 500 ms delay lets the selected mark show before message 1 asks for the next
				// index given in arg1.
				exam.handler.sendMessageDelayed(msg, 500);
			} else {
				exam.showToast("已经是最后一页了");
			}
		}
	}
}
