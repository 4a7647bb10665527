/*
 * Moves Page_TopicWrong's pager one question forward, or shows a toast when the current position
 * is already the last of totalCount.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class TopicWrongNextClickListener implements View.OnClickListener {
	TopicWrongNextClickListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if (activity.currentPosition < activity.totalCount - 1) {	
			
			activity.pager.setCurrentItem(activity.currentPosition+1);
		} else {
			
			activity.showToast("这是最后一题！");
		}		
	}
	
	final Page_TopicWrong activity;
}
