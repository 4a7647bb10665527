/*
 * Supplies Page_TopicWrong's ViewPager with totalCount pages drawn from a smaller list of shared
 * views, so position p uses items[p % size], which showQuestion then fills. destroyItem detaches
 * nothing and getItemPosition returns POSITION_NONE, so every page counts as changed on each
 * data-set change.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class TopicWrongPagerAdapter extends PagerAdapter 
{
	public List items;
	public TopicWrongPagerAdapter(Page_TopicWrong activity, List viewItems) {
		this.activity = activity;		
		items = viewItems;
	}

	@Override
	public int getCount() {
		return activity.totalCount;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// addView throws if the view already has a parent. The error is swallowed, so a view that
		// is still attached is simply reused.
		try {
			((ViewPager) container).addView((View) items.get(position
					% items.size()));
		} catch (Exception e) {
		}
		// This runs even when adding failed, so the shared view is refilled for this position.
		activity.showQuestion(position);
		return items.get(position % items.size());
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no pager state, which leaves restoreState with nothing to restore.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}
	
	final Page_TopicWrong activity;

}
