/*
 * Shows a web popup for Page_TopicWrong's current question, passing the btn_timu view and the
 * topQuestions entry at the current position modulo pageCount.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class TimuButtonClickListener implements View.OnClickListener {
	TimuButtonClickListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showWebPopup(activity, activity.findViewById(R.id.btn_timu), activity.topQuestions[activity.currentPosition%activity.pageCount]);
	}
	
	final Page_TopicWrong activity;
}
