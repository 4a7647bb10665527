/*
 * Opens the exam's answer card, anchored to the btn_pages view, when the button is tapped.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

class PagesButtonListener implements OnClickListener {
	final Page_Exam3 exam;

	PagesButtonListener(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void onClick(final View v) {
		this.exam.showAnswerCard(this.exam,
				this.exam.findViewById(R.id.btn_pages));
	}
}
