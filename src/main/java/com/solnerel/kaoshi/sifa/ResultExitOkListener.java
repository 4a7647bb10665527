/*
 * Finishes every activity held by ActivityStack when the dialog is confirmed, then sets a slide
 * transition on the result page.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class ResultExitOkListener implements DialogInterface.OnClickListener {
	final Page_ExamResult result;

	ResultExitOkListener(final Page_ExamResult result) {
		this.result = result;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		ActivityStack.getInstance().finishAll();
		this.result.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
}
