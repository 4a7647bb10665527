/*
 * Dialog button callback that finishes Page_TopicWrong, ignoring which button was pressed.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class TopicWrongFinishOnClickListener implements DialogInterface.OnClickListener {
	final Page_TopicWrong activity;

	TopicWrongFinishOnClickListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
