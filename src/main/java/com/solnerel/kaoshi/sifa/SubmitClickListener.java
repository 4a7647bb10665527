/*
 * Counts unanswered questions and asks the user to confirm handing in. The message names how many
 * are left, or says time is not yet up when all are answered.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

import com.solnerel.kaoshi.data.ExamQuestion;

import java.util.List;

class SubmitClickListener implements OnClickListener {
	final Page_Exam3 exam;

	SubmitClickListener(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void onClick(final View v) {
		int num = 0;
		for (final ExamQuestion question : (List<ExamQuestion>) this.exam.questions) {
			// Unanswered questions keep myAnswer -1, the same mark the answer listeners check.
			if (question.getMyAnswer() == -1) {
				++num;
			}
		}
		// Both branches open the same dialog type 1 and differ only in the message text.
		if (num == 0) {
			this.exam.showDialog(this.exam,
					this.exam.findViewById(R.id.btn_pages), "时间尚未结束，是否交卷？",
					1);
		} else {
			this.exam.showDialog(this.exam,
					this.exam.findViewById(R.id.btn_pages), "您还有" + num
							+ "道题未做，是否交卷？", 1);
		}
	}
}
