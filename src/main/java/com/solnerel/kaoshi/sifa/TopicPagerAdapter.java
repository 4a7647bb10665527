/*
 * Drives the Page_Topic ViewPager. getCount reports questionCount, and instantiateItem attaches
 * the pooled view for a position and asks the page to bind that question into it. getItemPosition
 * returns POSITION_NONE, so notifyDataSetChanged rebuilds every page. destroyItem removes nothing,
 * so pooled views stay in the container.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages number questionCount but share a small pool of views, picked by position modulo the pool
 * size.
 */
public class TopicPagerAdapter extends PagerAdapter {

    /**
     * Pool of item views picked by position modulo its size; with 3 views, position 7 uses view 1.
     */
    public List views;
    final Page_Topic topic;

    public TopicPagerAdapter(Page_Topic pageTopic, List views) {
        topic = pageTopic;
        this.views = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public void finishUpdate(View container) {

    }

    // Number of pages
    @Override
    public int getCount() {
        return topic.questionCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every item counts as changed, so notifyDataSetChanged calls instantiateItem again and
        // rebinds the question.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        try {
            ((ViewPager) container).addView((View) views.get(position % views.size()));
        } catch (Exception e) {

        }

        // Binds after attaching, filling the shared view with the question at this position.
        topic.bindQuestion(position);

        // The view itself is the key, matching the identity test in isViewFromObject.
        return views.get(position % views.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    // Saved state; nothing is kept
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

}
