/*
 * Closes the popup window it was created with when its view is tapped, leaving the exam screen
 * unchanged.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class PopupCloseListener implements OnClickListener {
	final Page_Exam3 exam;
	private final PopupWindow popup;

	PopupCloseListener(final Page_Exam3 exam, final PopupWindow popup) {
		this.exam = exam;
		this.popup = popup;
	}

	@Override
	public void onClick(final View v) {
		this.popup.dismiss();
	}
}
