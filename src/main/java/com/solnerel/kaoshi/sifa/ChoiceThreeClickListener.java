package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;

/**
 * Click handler for one answer option that records answer 3 on the current question; question
 * modes 3 and 4 toggle a mark on the button instead.
 */
class ChoiceThreeClickListener implements OnClickListener {
	final Page_Exam3 exam;
	private final int questionMode;

	ChoiceThreeClickListener(final Page_Exam3 exam, final int questionMode) {
		this.exam = exam;
		this.questionMode = questionMode;
	}

	@Override
	public void onClick(final View v) {
		// A question already answered (type not -1) or an exam showing answers accepts no further
		// choice.
		if (this.exam.questions.get(this.exam.currentIndex)
				.getMyAnswer() != -1 || this.exam.showAnswers) {
			return;
		}
		if (this.questionMode != 3 && this.questionMode != 4) {
			this.exam.questions.get(this.exam.currentIndex)
					.setMyAnswer(3);
			((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
			// Only advances while a later page exists; on the last page a toast is shown instead.
			if (this.exam.currentIndex < this.exam.questionCount - 1) {
				// move on to the next question after a short delay
				final Message message = new Message();
				message.what = 1;
				// Target page index travels in arg1; what 1 makes the handler switch the pager to
				// it.
				message.arg1 = this.exam.currentIndex + 1;
				this.exam.handler.sendMessageDelayed(message, 500L);
			} else {
				this.exam.showToast("已经是最后一页了");
			}
		} else if (((RadioButton) v).isLongClickable()) {
			((RadioButton) v).setLongClickable(false);
			((RadioButton) v)
					.setButtonDrawable(this.exam.optionDrawables[2]);
		} else {
			((RadioButton) v).setLongClickable(true);
			((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
		}
	}
}
