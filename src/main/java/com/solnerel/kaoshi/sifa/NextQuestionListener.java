/*
 * Turns the pager to the next page, and ExamPageChangeListener then updates currentIndex. On the
 * last question it shows a toast instead.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Steps forward one question while currentIndex is below questionCount - 1.
 */
class NextQuestionListener implements OnClickListener {
	final Page_Exam3 exam;

	NextQuestionListener(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void onClick(final View v) {
		// Example: with questionCount 10, index 9 is the last and gets the toast.
		if (this.exam.currentIndex < this.exam.questionCount - 1) {
			this.exam.viewPager.setCurrentItem(this.exam.currentIndex + 1);
		} else {
			this.exam.showToast("这是最后一题！");
		}
	}
}
