/*
 * Moves Page_TopicWrong's pager one question back, or shows a toast when the current position is
 * already the first.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class TopicWrongPrevClickListener implements View.OnClickListener {
	TopicWrongPrevClickListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {	

		if (activity.currentPosition > 0) {
			
			activity.pager.setCurrentItem(activity.currentPosition-1);
		} else {
			
			activity.showToast("这是第一题！");
		}

	}
	
	final Page_TopicWrong activity;
}
