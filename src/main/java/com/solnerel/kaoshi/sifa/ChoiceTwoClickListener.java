/*
 * Handles the second option in the same way as ChoiceOneClickListener: it records answer 2, or in
 * modes 3 and 4 toggles the long-clickable flag that ExamMultiChoiceListener later reads as a
 * selection.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.RadioButton;

class ChoiceTwoClickListener implements View.OnClickListener {
	private final int questionMode;
	
	final Page_Exam3 exam; 
	
	ChoiceTwoClickListener(Page_Exam3 exam, int questionMode) {
		this.exam = exam;
		this.questionMode = questionMode;
	}

	@Override
	public void onClick(View v) {
		if (exam.questions.get(exam.currentIndex).getMyAnswer() == -1
				&& !exam.showAnswers) {
			// For question modes 3 and 4 a click only toggles selection. The unselected look is
			// restored from optionDrawables[1].
			if (questionMode == 3 || questionMode == 4) {
				if (((RadioButton) v).isLongClickable()) {
					((RadioButton) v).setLongClickable(false);
					((RadioButton) v).setButtonDrawable(exam.optionDrawables[1]);
				} else {
					((RadioButton) v).setLongClickable(true);
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
				}
				return;
			}

			// Recording 2 ends the unanswered state, so further taps on this question do nothing.
			exam.questions.get(exam.currentIndex).setMyAnswer(2);
			((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
			// Message 1 with the next index is posted only when a later question exists; on the
			// last question the user gets a toast instead.
			if (exam.currentIndex < exam.questionCount - 1) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = exam.currentIndex + 1;
				exam.handler.sendMessageDelayed(msg, 500);
			} else {
				exam.showToast("已经是最后一页了");
			}
		}
	}
}
