package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ToggleAnswerClickListener implements View.OnClickListener {
    final Page_Topic topic;

    ToggleAnswerClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    /**
     * Flips showAnswers and applies it to every pooled item view, so pages built later and pages
     * already shown agree. The loop runs over pageSize recycled views, not over questionCount
     * questions.
     */
    public void onClick(View v) {
        if (topic.showAnswers) {
            topic.showAnswers = false;
            for (int i = 0; i < topic.pageSize; i++) {
                LinearLayout expView = (LinearLayout) topic.itemViews[i].findViewById(R.id.exp);
                expView.setVisibility(View.GONE);
            }
            // The tab icon mirrors the flag: tab_icon1 when explanations are hidden, tab_icon1_p
            // when they are shown.
            ImageView sView = (ImageView) topic.findViewById(R.id.imageview_answer);
            sView.setImageResource(R.drawable.tab_icon1);
        } else {
            topic.showAnswers = true;
            for (int i = 0; i < topic.pageSize; i++) {
                LinearLayout expView = (LinearLayout) topic.itemViews[i].findViewById(R.id.exp);
                expView.setVisibility(View.VISIBLE);
            }
            ImageView sView = (ImageView) topic.findViewById(R.id.imageview_answer);
            sView.setImageResource(R.drawable.tab_icon1_p);
        }
    }

}
