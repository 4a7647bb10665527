/*
 * Keeps Page_Topic in step with the selected ViewPager page. It stores the new index and saves it
 * through savePageId, then sets the favourite icon from favFlags. It also updates the title
 * counter and shows or hides the analysis panel for that page.
 */
package com.solnerel.kaoshi.sifa;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class TopicPageChangeListener implements ViewPager.OnPageChangeListener {
    final Page_Topic topic;

    public TopicPageChangeListener(Page_Topic topic) {
        this.topic = topic;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Called with the newly selected page
    @Override
    public void onPageSelected(int position) {
        // Set first, since the other listeners all read currentIndex to find the current question.
        topic.currentIndex = position;

        // The index is saved on every selection, together with chapterId and bankId, under
        // "save3".
        topic.savePageId("save3", topic.currentIndex, topic.chapterId, topic.bankId);
        // Same flag and icons as FavoriteClickListener, so a revisited page shows its stored
        // favourite state.
        if (topic.favFlags[topic.currentIndex] == 0) {
            ImageView sView = (ImageView) topic.findViewById(R.id.imageview_fav);
            sView.setImageResource(R.drawable.tab_icon0);
        } else {
            ImageView sView = (ImageView) topic.findViewById(R.id.imageview_fav);
            sView.setImageResource(R.drawable.tab_icon0_p);
        }

        // For example, position 4 with 20 questions shows "5/20".
        topic.titleView.setText(new StringBuilder(String.valueOf(position + 1)).append("/").append(topic.questionCount).toString());

        // The text comes from the pooled slot position modulo pageSize; null or at most 3
        // characters hides the panel, so "abcd" shows it.
        if (topic.analysisTexts[position % topic.pageSize] == null || topic.analysisTexts[position
                % topic.pageSize].length() <= 3) {
            topic.analysisPanel.setVisibility(View.GONE);
        } else {
            topic.analysisPanel.setVisibility(View.VISIBLE);
        }

    }
}
