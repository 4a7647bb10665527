/*
 * Dialog button callback that finishes the handler's Page_TopicWrong activity, ignoring which
 * button was pressed.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class HandlerFinishListener implements DialogInterface.OnClickListener {
	final TopicWrongHandler handler;

	HandlerFinishListener(TopicWrongHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
