/*
 * Moves Page_Topic's ViewPager back one question; at index 0 it shows a toast instead of paging
 * before the start.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class PrevTopicClickListener implements View.OnClickListener {
    final Page_Topic topic;

    PrevTopicClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    public void onClick(View v) {
        if (topic.currentIndex > 0) {
            topic.viewPager.setCurrentItem(topic.currentIndex - 1);
        } else {
            topic.showToast("这是第一题！");
        }
    }

}
