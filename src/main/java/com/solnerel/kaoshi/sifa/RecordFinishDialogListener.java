/*
 * Finishes the exam-record activity when the dialog button it is attached to is pressed.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class RecordFinishDialogListener implements DialogInterface.OnClickListener {
	final Page_ExamRecord3 record;

	RecordFinishDialogListener(final Page_ExamRecord3 record) {
		this.record = record;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.record.finish();
	}
}
