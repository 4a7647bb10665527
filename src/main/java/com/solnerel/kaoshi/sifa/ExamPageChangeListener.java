package com.solnerel.kaoshi.sifa;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ExamPageChangeListener implements ViewPager.OnPageChangeListener {
	final Page_Exam3 exam;

	public ExamPageChangeListener(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void onPageSelected(final int i) {
		// currentIndex is updated here on every page change, so the previous and next buttons step
		// from the page actually on screen.
		this.exam.currentIndex = i;
		this.exam.updatePageId("save3", this.exam.currentIndex,
				this.exam.pageIndex);
		this.exam.pageText.setText((i + 1) + "/" + this.exam.questionCount);
		// The title bar is shown only when the question has a top question text longer than three
		// characters; otherwise it is hidden.
		if (this.exam.questions.get(i).getTopQuestion() != null
				&& this.exam.questions.get(i).getTopQuestion().length() > 3) {
			this.exam.titleBar.setVisibility(View.VISIBLE);
			this.exam.topText.setText("分析题("
					+ this.exam.questions.get(i).getQuesId() + ")：请看资料后答题");
			// alternate the title background whenever a new case begins
			if (this.exam.lastCaseId != this.exam.questions.get(i).getQuesId()) {
				// caseCount goes up only when the case id changes, and odd counts get gray while
				// even counts get blue. Example: ids 5, 5, 7 give gray, gray, blue.
				++this.exam.caseCount;
				this.exam.lastCaseId = this.exam.questions.get(i).getQuesId();
				if (this.exam.caseCount % 2 == 1) {
					this.exam.titleBar
							.setBackgroundResource(R.drawable.bg_gray_title);
				} else {
					this.exam.titleBar
							.setBackgroundResource(R.drawable.bg_blue_title);
				}
			}
		} else {
			this.exam.titleBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(final int arg0) {
	}
}
