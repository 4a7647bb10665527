package com.solnerel.kaoshi.sifa;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that recycles a small list of views: page p uses views[p mod size].
 */
public class ExamPagerAdapter extends ae {
	final Page_Exam3 exam;
	private ArrayList loadedPositions;
	private int lastRemovedPosition;
	public List views;

	public ExamPagerAdapter(final Page_Exam3 exam, final List views) {
		super();
		this.loadedPositions = new ArrayList();
		this.lastRemovedPosition = -1;
		this.exam = exam;
		this.views = views;
	}

	public int a() {
		return this.exam.zeroG;
	}

	/**
	 * With 3 views, page 4 reuses view 1. A slot still attached is detached before being re-added,
	 * so a view never has two parents.
	 */
	public Object a(final View container, final int position) {
		this.exam.loadPage(position);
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

	public void a(final Parcelable state, final ClassLoader loader) {
	}

	public void a(final View container) {
	}

	/**
	 * Keeps the slot just re-added and the slot showing the current question; otherwise detaches
	 * and frees it.
	 */
	public void a(final View container, final int position, final Object object) {
		if (this.lastRemovedPosition != position % this.views.size()
				&& position % this.views.size() != this.exam.currentIndex
						% this.views.size()) {
			((ViewPager) container).removeView((View) this.views.get(position
					% this.views.size()));
			// Removes by Integer value rather than by index.
			this.loadedPositions.remove(Integer.valueOf(position % this.views.size()));
		}
	}

	/**
	 * Pages are the views themselves, so identity comparison is enough.
	 */
	public boolean a(final View container, final Object object) {
		return container == object;
	}

	public Parcelable b() {
		return null;
	}

	public void b(final View container) {
	}
}
