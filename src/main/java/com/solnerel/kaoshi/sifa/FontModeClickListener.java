/*
 * On tap, opens the page's font popup anchored to the page's fontmode view.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class FontModeClickListener implements View.OnClickListener {
    final Page_Topic page;

    FontModeClickListener(Page_Topic topic) {
        this.page = topic;
    }

    @Override
    public void onClick(View view) {
        page.showFontPopup(page, page.findViewById(R.id.fontmode));
    }
}
