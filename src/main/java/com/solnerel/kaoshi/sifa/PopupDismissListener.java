/*
 * Closes the popup window it was created with when the attached view is tapped, with no other
 * effect on the exam.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class PopupDismissListener implements OnClickListener {
	final Page_Exam3 exam;
	private final PopupWindow popup;

	PopupDismissListener(final Page_Exam3 exam, final PopupWindow popup) {
		this.exam = exam;
		this.popup = popup;
	}

	@Override
	public void onClick(final View v) {
		this.popup.dismiss();
	}
}
