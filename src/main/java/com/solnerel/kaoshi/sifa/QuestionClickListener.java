package com.solnerel.kaoshi.sifa;

import android.view.View;

// 题目按钮响应
class QuestionClickListener implements View.OnClickListener {
	final Page_TopicFav	activity;

	QuestionClickListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	/**
	 * Shows the current question's analysis text in an HTML popup anchored to btn_timu, indexing
	 * by currentIndex modulo pageSize.
	 */
	public void onClick(View v) {
		activity.showHtmlPopup(activity, activity.findViewById(R.id.btn_timu), activity.analysisTexts[(activity.currentIndex % activity.pageSize)]);
	}
}
