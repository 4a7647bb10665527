/*
 * Advances Page_TopicFav's pager by one question, or shows a toast on the last; with topicCount
 * 10, index 9 stops.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

// 下一题按钮响应
class TopicFavNextListener implements View.OnClickListener {
	final Page_TopicFav	activity;

	TopicFavNextListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	public void onClick(final View v) {
		if (activity.currentIndex < activity.topicCount - 1) {
			activity.viewPager.setCurrentItem(activity.currentIndex + 1);
		} else {
			activity.showToast("这是最后一题！");
		}
	}
}
