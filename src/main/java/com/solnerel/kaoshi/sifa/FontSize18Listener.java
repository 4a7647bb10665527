/*
 * Applies size 18.0 to the question page through applyFontSize with 1 as its second argument, then
 * dismisses the popup holding the choice.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.PopupWindow;

class FontSize18Listener implements View.OnClickListener {
    final Page_Topic page;
    private final PopupWindow popup;

    FontSize18Listener(Page_Topic topic, PopupWindow popup) {
        this.page = topic;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        page.applyFontSize(18.0F, 1);
        popup.dismiss();
    }
}
