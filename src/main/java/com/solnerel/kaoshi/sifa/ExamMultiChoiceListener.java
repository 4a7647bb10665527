/*
 * Submits a multiple-choice answer. It reads which of the four option buttons carry the
 * long-clickable flag set by the choice listeners, encodes them as a number, stores it and
 * advances.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

class ExamMultiChoiceListener implements View.OnClickListener {
	private final RadioButton[] buttons;

	final Page_Exam3 exam;
	
	ExamMultiChoiceListener(Page_Exam3 exam, RadioButton[] buttons) {
		this.exam = exam;
		this.buttons = buttons;
	}

	@Override
	public void onClick(View v) {
		if (exam.questions.get(exam.currentIndex).getMyAnswer() == -1) {
			int count = 0;

			// Digits are appended in option order, e.g. options 1, 3 and 4 give "134", which is
			// stored as 134.
			String result = "";

			if (buttons[0].isLongClickable()) {
				count++;
				result += "1";
			}
			if (buttons[1].isLongClickable()) {
				count++;
				result += "2";
			}
			if (buttons[2].isLongClickable()) {
				count++;
				result += "3";
			}
			if (buttons[3].isLongClickable()) {
				count++;
				result += "4";
			}
			// Returning here also keeps Integer.valueOf from parsing an empty string.
			if (count < 1) {
				exam.showToast("这是多选题，请选择答案后提交！");
				return;
			}

			int result2 = Integer.valueOf(result);
			exam.questions.get(exam.currentIndex).setMyAnswer(result2);
						
			if (exam.currentIndex < exam.questionCount - 1) {
				Message msg = new Message();
				msg.what = 1;
				msg.arg1 = exam.currentIndex + 1;
				// The submit button is hidden only when moving on to another question.
				exam.handler.sendMessageDelayed(msg, 500);
				((Button) v).setVisibility(View.GONE);
			} else {
				exam.showToast("已经是最后一页了");
			}
		}
	}
}
