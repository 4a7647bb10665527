/*
 * Subject popup button that makes subject 2 current through selectKemu, which also retitles the
 * page and saves the choice, then closes the popup.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.PopupWindow;

class Kemu2ClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;
    private final PopupWindow popup;

    Kemu2ClickListener(PracticeHomeFragment fragment,PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popup  = popupWindow;
    }

    public void onClick(View v) {
        fragment.selectKemu(2);
        popup.dismiss();
    }
}
