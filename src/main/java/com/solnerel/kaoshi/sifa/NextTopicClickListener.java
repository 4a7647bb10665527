package com.solnerel.kaoshi.sifa;

import android.view.View;

class NextTopicClickListener implements View.OnClickListener {
    final Page_Topic topic;

    NextTopicClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    /**
     * Moves one page forward; on the last index (questionCount - 1) it shows a toast instead of
     * paging past the end.
     */
    public void onClick(View v) {
        if (topic.currentIndex < topic.questionCount - 1) {
            topic.viewPager.setCurrentItem(topic.currentIndex + 1);
        } else {
            topic.showToast("这是最后一题！");
        }
    }

}
