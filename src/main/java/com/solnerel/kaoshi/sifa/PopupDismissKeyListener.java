/*
 * Key handler for a PopupWindow shown over Page_TopicWrong: Back dismisses the popup, and every
 * key event is reported as consumed.
 */
package com.solnerel.kaoshi.sifa;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupDismissKeyListener implements View.OnKeyListener {
	final Page_TopicWrong activity;
	private final PopupWindow popup;

	PopupDismissKeyListener(Page_TopicWrong activity, PopupWindow popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The action is not checked, so this runs for both the down and the up event of Back.
			popup.dismiss();
			return true;

		default:
			return true;
		}
	}
}
