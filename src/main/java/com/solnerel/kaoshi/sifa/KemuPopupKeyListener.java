/*
 * showKemuPopup attaches this listener to the popup's content view so that a key press can close
 * that popup.
 */
package com.solnerel.kaoshi.sifa;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Key handler for the subject popup; the Back key closes it.
 */
class KemuPopupKeyListener implements View.OnKeyListener{
    final PracticeHomeFragment fragment;
    private final PopupWindow popup;

    KemuPopupKeyListener(PracticeHomeFragment fragment,PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popup  = popupWindow;
    }
    public boolean onKey(View v, int keyCode,
                         KeyEvent event) {
        // The key action is not checked, so Back calls dismiss on both its down and up events.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                popup.dismiss();
                break;
        }
        // true is returned for every key, not only Back, so all key events reaching this view are
        // consumed.
        return true;
    }
}
