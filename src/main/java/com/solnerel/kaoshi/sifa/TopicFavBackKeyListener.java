/*
 * Closes the given popup when Back is pressed on the view this listener is attached to.
 */
package com.solnerel.kaoshi.sifa;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

// 对Back键进行优化
class TopicFavBackKeyListener implements View.OnKeyListener {
	final Page_TopicFav	activity;
	private final PopupWindow	popup;

	TopicFavBackKeyListener(final Page_TopicFav page_TopicFav, PopupWindow popup) {
		activity = page_TopicFav;
		this.popup = popup;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			popup.dismiss();
			break;
		}
		// Returns true for every key, so all key events are consumed, not just Back.
		return true;
	}
}
