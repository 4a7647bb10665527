/*
 * Calls showWebPopup with the btn_timu view and the analysis text kept in the pooled slot
 * currentIndex modulo pageSize.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class TimuClickListener implements View.OnClickListener {
    final Page_Topic topic;

    TimuClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    public void onClick(View v) {
        topic.showWebPopup(topic, topic.findViewById(R.id.btn_timu), topic.analysisTexts[topic.currentIndex % topic.pageSize]);
    }

}
