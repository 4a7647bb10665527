/*
 * Key listener for a popup on the question page that dismisses the popup on BACK and reports every
 * key event as handled, so none passes on to other handlers.
 */
package com.solnerel.kaoshi.sifa;

import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

class TopicPopupKeyListener implements View.OnKeyListener {
    final Page_Topic page;
    private final PopupWindow popup;

    TopicPopupKeyListener(Page_Topic topic, PopupWindow popup) {
        this.page = topic;
        this.popup = popup;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (keyCode) {
            // BACK falls through to return true, so other keys are swallowed too.
            case KeyEvent.KEYCODE_BACK:
                popup.dismiss();
            default:
                return true;
        }
    }
}
