/*
 * Handles a tap on the fourth answer option of the current exam question. In most question modes
 * it stores answer 4, marks the button and asks the exam's handler to move to the next page after
 * 500 ms, or shows a toast on the last question. In modes 3 and 4 it stores nothing and only
 * switches the button between two drawables.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

class ChoiceFourClickListener implements OnClickListener {
	final Page_Exam3 exam;
	private final int questionMode;

	ChoiceFourClickListener(final Page_Exam3 exam, final int questionMode) {
		this.exam = exam;
		this.questionMode = questionMode;
	}

	@Override
	public void onClick(final View v) {
		// A question takes an answer only while myAnswer is still -1 and showAnswers is off, so
		// the first tap wins and later taps do nothing.
		if (this.exam.questions.get(this.exam.currentIndex)
				.getMyAnswer() != -1 || this.exam.showAnswers) {
			return;
		}
		// In modes 3 and 4 the button's long-clickable flag serves as a toggle bit: each tap flips
		// it and picks the matching drawable.
		if (this.questionMode != 3 && this.questionMode != 4) {
			this.exam.questions.get(this.exam.currentIndex)
					.setMyAnswer(4);
			((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
			if (this.exam.currentIndex < this.exam.questionCount - 1) {
				// move on to the next question after a short delay
				final Message message = new Message();
				// The handler treats what 1 as setCurrentItem(arg1), so arg1 is the page to show.
				message.what = 1;
				message.arg1 = this.exam.currentIndex + 1;
				this.exam.handler.sendMessageDelayed(message, 500L);
			} else {
				this.exam.showToast("已经是最后一页了");
			}
		} else if (((RadioButton) v).isLongClickable()) {
			((RadioButton) v).setLongClickable(false);
			((RadioButton) v)
					.setButtonDrawable(this.exam.optionDrawables[3]);
		} else {
			((RadioButton) v).setLongClickable(true);
			((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
		}
	}
}
