package com.solnerel.kaoshi.sifa;

import android.view.View;

// 按钮列表
class PageListClickListener implements View.OnClickListener {
	final Page_TopicFav	activity;

	PageListClickListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	/**
	 * The picker is anchored to the pages button, whatever view was clicked.
	 */
	public void onClick(View v) {
		// 弹出标签页列表
		activity.showPagePicker(activity, activity.findViewById(R.id.btn_pages));
	}
}
