/*
 * Finishes the exam activity when the dialog button it is attached to is pressed, whichever button
 * that is.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
	final Page_Exam3 exam;

	FinishDialogListener(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.exam.finish();
	}
}
