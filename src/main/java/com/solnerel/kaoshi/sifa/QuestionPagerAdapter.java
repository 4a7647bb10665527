/*
 * Serves Page_TopicFav's ViewPager from a reused pool of page views: topicCount pages map onto
 * pageViews by position modulo pool size, and each instantiation asks the activity to fill that
 * view for its position.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

// 用于显示习题的ViewPager的适配器
public class QuestionPagerAdapter extends PagerAdapter {
	final Page_TopicFav	activity;
	public List	pageViews;

	public QuestionPagerAdapter(final Page_TopicFav page_TopicFav, final List pageViews) {
		super();
		activity = page_TopicFav;
		this.pageViews = pageViews;
	}

	public int getCount() {
		return activity.topicCount;
	}

	public int getItemPosition(final Object o) {
		// POSITION_NONE marks every item as no longer positioned, so each refresh rebuilds all
		// pages.
		return POSITION_NONE;// 强制刷新
	}

	/**
	 * With a pool of 3, position 7 reuses view 1; addView throws when the view already has a
	 * parent, and that exception is caught.
	 */
	public Object instantiateItem(final View arg0, final int arg1) {

		try {
			((ViewPager) arg0).addView((View) pageViews.get(arg1 % pageViews.size()));
		} catch (Exception e) {
		}
		// 加载与arg1相关的题目数据
		activity.showTopic(arg1);
		return pageViews.get(arg1 % pageViews.size());
	}

	public boolean isViewFromObject(final View arg0, final Object arg1) {
		return arg0 == arg1;
	}
	@Override
	public Parcelable saveState () {
		return null;
	}

	@Override
	public void finishUpdate (View arg0) {}
	public void restoreState(Parcelable arg0, ClassLoader arg1) {}

	public void startUpdate(final View arg0) {}

	/**
	 * Views are never removed, so pooled views stay attached for reuse.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
	}
}
