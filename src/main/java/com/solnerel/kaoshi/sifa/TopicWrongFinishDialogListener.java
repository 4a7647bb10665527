/*
 * Closes the Page_TopicWrong activity, reached through the LoadQuestionsTask that built the
 * dialog, when the exit button of its empty-list prompt is pressed.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

// 提示框中退出按钮响应
class TopicWrongFinishDialogListener implements DialogInterface.OnClickListener {
	final LoadQuestionsTask	loadQuestionsTask;

	TopicWrongFinishDialogListener(final LoadQuestionsTask loadQuestionsTask) {
		this.loadQuestionsTask=loadQuestionsTask;
	}

	public void onClick(final DialogInterface dialog, final int which) {
		loadQuestionsTask.activity.finish();
	}
}
