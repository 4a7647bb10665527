/*
 * Click handler that calls showPagePopup on Page_Topic with the activity itself and its btn_pages
 * view.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class PagesClickListener implements View.OnClickListener {
    final Page_Topic topic;

    PagesClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    public void onClick(View v) {
        topic.showPagePopup(topic, topic.findViewById(R.id.btn_pages));
    }

}
