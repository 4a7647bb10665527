/*
 * Shows the current question's top question text in a web popup anchored to the btn_timu view.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

class QuestionButtonListener implements OnClickListener {
	final Page_Exam3 exam;

	QuestionButtonListener(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void onClick(final View v) {
		this.exam.showWebPopup(
				this.exam,
				this.exam.findViewById(R.id.btn_timu),
				this.exam.questions.get(this.exam.currentIndex)
						.getTopQuestion());
	}
}
