/*
 * Lets a seek bar jump between Page_TopicWrong questions: dragging updates two position labels
 * live, and releasing moves the pager.
 */
package com.solnerel.kaoshi.sifa;

import android.widget.SeekBar;
import android.widget.TextView;

class PageSeekListener implements SeekBar.OnSeekBarChangeListener {
	final Page_TopicWrong	activity;
	private final TextView	v;
	private final SeekBar	s;

	PageSeekListener(final Page_TopicWrong page_TopicWrong, final TextView v, final SeekBar s) {
		activity = page_TopicWrong;
		this.v = v;
		this.s = s;
	}

	public void onProgressChanged(final SeekBar arg0, final int arg1, final boolean arg2) {
		// Progress is zero-based; progress 4 of 30 shows 5/30 in both labels.
		this.v.setText(new StringBuilder().append(this.s.getProgress() + 1).append("/").append(activity.totalCount));
		activity.headerView.setText(new StringBuilder().append(this.s.getProgress() + 1).append("/").append(activity.totalCount));
	}

	public void onStartTrackingTouch(final SeekBar arg0) {
	}

	public void onStopTrackingTouch(final SeekBar arg0) {
        // The jump and refresh wait for the touch to end, so dragging does not rebuild pages at
        // every step.
        activity.pager.setCurrentItem(this.s.getProgress());
        activity.pagerAdapter.notifyDataSetChanged();
	}
}
