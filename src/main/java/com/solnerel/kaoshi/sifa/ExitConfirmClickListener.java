/*
 * Asks the user on the result page to confirm leaving. OK is handled by ExitConfirmOkListener,
 * which reaches the activity through this listener's result field, and cancel only closes the
 * dialog.
 */
package com.solnerel.kaoshi.sifa;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ExitConfirmClickListener implements OnClickListener {
	final Page_ExamResult result;

	ExitConfirmClickListener(final Page_ExamResult result) {
		this.result = result;
	}

	@Override
	public void onClick(final View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				this.result);
		builder.setTitle("提示");
		builder.setMessage("是否退出？");
		builder.setPositiveButton("确定", new ExitConfirmOkListener(this));
		builder.setNegativeButton("取消", null);
		builder.show();
	}
}
