/*
 * Finishes Page_TopicFav when the dialog button it is attached to is pressed, whatever button
 * index arrives.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

// 提示框中退出按钮响应
class FinishOnClickListener implements DialogInterface.OnClickListener {
	final Page_TopicFav	activity;

	FinishOnClickListener(Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
