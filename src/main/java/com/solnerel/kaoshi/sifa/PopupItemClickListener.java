/*
 * Handles a tap on a popup list row by closing the popup and turning the exam pager to that row.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.PopupWindow;

class PopupItemClickListener implements OnItemClickListener {
	final Page_Exam3 exam;
	private final PopupWindow popup;

	PopupItemClickListener(final Page_Exam3 exam, final PopupWindow popup) {
		this.exam = exam;
		this.popup = popup;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		this.popup.dismiss();
		// The row position is used directly as the question index, so the list rows must be in
		// question order.
		this.exam.viewPager.setCurrentItem(position);
	}
}
