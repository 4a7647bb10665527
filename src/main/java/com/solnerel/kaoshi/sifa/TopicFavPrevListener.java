/*
 * Moves Page_TopicFav's pager back by one question, or shows a toast when already at index 0.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

// 上一题按钮响应
class TopicFavPrevListener implements View.OnClickListener {
	final Page_TopicFav	activity;

	TopicFavPrevListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	public void onClick(final View v) {
		if (activity.currentIndex > 0) {
			activity.viewPager.setCurrentItem(activity.currentIndex - 1);
		} else {
			activity.showToast("这是第一题！");
		}
	}
}
