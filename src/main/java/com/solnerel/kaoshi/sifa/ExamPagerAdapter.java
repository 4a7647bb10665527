/*
 * Pages the exam's questions through a ViewPager with a small list of views that is reused in a
 * cycle: position p always uses slot p % views.size(). instantiateItem has the exam fill the page,
 * then attaches that slot's view, detaching it first if the slot is already attached. destroyItem
 * detaches a slot unless it was just reused or holds the current question.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ExamPagerAdapter extends PagerAdapter {
	final Page_Exam3 exam;
	/**
	 * Slot indices whose views are attached to the pager, not question positions.
	 */
	private ArrayList loadedPositions;
	/**
	 * The slot that instantiateItem last detached and attached again, so a later destroyItem for
	 * the same slot leaves the new page in place.
	 */
	private int lastRemovedPosition;
	public List views;

	public ExamPagerAdapter(final Page_Exam3 exam, final List views) {
		super();
		this.loadedPositions = new ArrayList();
		this.lastRemovedPosition = -1;
		this.exam = exam;
		this.views = views;
	}

	public int getCount() {
		return this.exam.questionCount;
	}

	public Object instantiateItem(final View container, final int position) {
		this.exam.loadPage(position);
		// Example with 3 views: position 4 uses slot 1. If slot 1 still shows position 1, its view
		// is taken off and added back for position 4.
		if (this.loadedPositions.contains(position % this.views.size())) {
			((ViewPager) container).removeView((View) this.views
					.get(position % this.views.size()));
			this.lastRemovedPosition = position % this.views.size();
		} else {
			this.loadedPositions.add(position % this.views.size());
		}
		((ViewPager) container).addView((View) this.views.get(position
				% this.views.size()), 0);
		return this.views.get(position % this.views.size());
	}

	public void restoreState(final Parcelable state, final ClassLoader loader) {
	}

	public void startUpdate(final View container) {
	}

	public void destroyItem(final View container, final int position, final Object object) {
		if (this.lastRemovedPosition != position % this.views.size()
				&& position % this.views.size() != this.exam.currentIndex
						% this.views.size()) {
			((ViewPager) container).removeView((View) this.views.get(position
					% this.views.size()));
			// Integer.valueOf makes remove match by value; a plain int would remove by list index.
			this.loadedPositions.remove(Integer.valueOf(position % this.views.size()));
		}
	}

	public boolean isViewFromObject(final View container, final Object object) {
		return container == object;
	}

	public Parcelable saveState() {
		return null;
	}

	public void finishUpdate(final View container) {
	}
}
