/*
 * Handles key presses while the popup has focus: the back key closes it.
 */
package com.solnerel.kaoshi.sifa;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.PopupWindow;

class PopupKeyListener implements OnKeyListener {
	final Page_Exam3 exam;
	private final PopupWindow popup;

	PopupKeyListener(final Page_Exam3 exam, final PopupWindow popup) {
		this.exam = exam;
		this.popup = popup;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		switch (keyCode) {
		// The back key dismisses the popup.
		case KeyEvent.KEYCODE_BACK: {
			this.popup.dismiss();
			break;
		}
		}
		// True is returned for every key code, so all keys are consumed here and not just back.
		return true;
	}
}
