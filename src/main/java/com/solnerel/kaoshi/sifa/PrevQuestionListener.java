/*
 * Turns the pager back one page, or shows a toast on the first question.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

class PrevQuestionListener implements OnClickListener {
	final Page_Exam3 exam;

	PrevQuestionListener(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void onClick(final View v) {
		if (this.exam.currentIndex > 0) {
			this.exam.viewPager.setCurrentItem(this.exam.currentIndex - 1);
		} else {
			this.exam.showToast("这是第一题！");
		}
	}
}
