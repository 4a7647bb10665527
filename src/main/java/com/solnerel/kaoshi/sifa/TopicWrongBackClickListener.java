/*
 * Back button action for Page_TopicWrong: it sets a slide-to-the-right transition and then
 * finishes the activity.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class TopicWrongBackClickListener implements View.OnClickListener {
	TopicWrongBackClickListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		activity.finish();
	}
	
	final Page_TopicWrong activity;
}
