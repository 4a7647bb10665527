package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

/**
 * Confirms hand-in from the popup.
 */
class SubmitPopupClickListener implements OnClickListener {
	final Page_Exam3 exam;
	private final PopupWindow popup;

	SubmitPopupClickListener(final Page_Exam3 exam, final PopupWindow popup) {
		this.exam = exam;
		this.popup = popup;
	}

	@Override
	public void onClick(final View v) {
		final Message message = new Message();
		// The submit message makes the handler score the exam and open the result page.
		message.what = this.exam.submitMessage;
		this.exam.handler.sendMessage(message);
		this.popup.dismiss();
	}
}
