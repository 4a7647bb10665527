/*
 * Leaves the result page with a slide-out transition when back is tapped.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

class ResultBackListener implements OnClickListener {
	final Page_ExamResult result;

	ResultBackListener(final Page_ExamResult result) {
		this.result = result;
	}

	@Override
	public void onClick(final View view) {
		this.result.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		this.result.finish();
	}
}
