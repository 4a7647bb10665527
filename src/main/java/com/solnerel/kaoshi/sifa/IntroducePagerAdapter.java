/*
 * Serves a fixed list of views to the introduction ViewPager, adding and removing each view by
 * position and using the view itself as the page key.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class IntroducePagerAdapter extends PagerAdapter {
	
	final PageIntroduce page;
	
    /**
     * Items must be View instances, since they are cast to View when pages are created and
     * removed.
     */
    public List views;
    
    public IntroducePagerAdapter(PageIntroduce page, List views) {
    	this.page = page;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view it added.
        return (view == object);
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position), 0);
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) views.get(position));
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state is saved.
        return null;
    }
}
