/*
 * Closes the Page_TopicFav screen on tap, requesting the platform slide-in-left and
 * slide-out-right animations before finishing.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

// 退出按钮
class ExitClickListener implements View.OnClickListener {
	final Page_TopicFav	activity;

	ExitClickListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	public void onClick(final View v) {
		activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		activity.finish();
	}
}
