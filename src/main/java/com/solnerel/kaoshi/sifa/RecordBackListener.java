/*
 * Leaves the exam-record page with a slide-out transition when back is tapped.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

class RecordBackListener implements OnClickListener {
	final Page_ExamRecord3 record;

	RecordBackListener(final Page_ExamRecord3 record) {
		this.record = record;
	}

	@Override
	public void onClick(final View view) {
		this.record.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		this.record.finish();
	}
}
