/*
 * Scrolls a scroll view to the bottom of its content, reading measured heights, so it needs to run
 * after layout.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class ScrollToBottomTask implements Runnable {
	final Page_TopicFav	activity;
	private final View	scrollView;
	private final View	contentView;

	ScrollToBottomTask(final Page_TopicFav page_TopicFav, View scrollView, View contentInner) {
		activity = page_TopicFav;
		this.scrollView = scrollView;
		this.contentView = contentInner;

	}

	public void run() {
		if (this.scrollView != null && this.contentView != null) {
			// Content of 900 px in a 600 px view scrolls to 300; shorter content clamps to 0.
			int offset = contentView.getMeasuredHeight() - scrollView.getHeight();
			if (offset < 0) {
				offset = 0;
			}

			scrollView.scrollTo(0, offset);
		}
	}
}
