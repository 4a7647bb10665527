/*
 * Scrolls scrollView so that the bottom edge of contentView comes into view, using contentView's
 * measured height and scrollView's laid-out height.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class TopicWrongScrollToBottomTask implements Runnable {
	final Page_TopicWrong activity;

	private final View scrollView;

	private final View contentView;

	TopicWrongScrollToBottomTask(Page_TopicWrong activity, View scrollView, View contentView) {
		this.activity = activity;
		this.scrollView = scrollView;
		this.contentView = contentView;
	}

	@Override
	public void run() {
		if (scrollView == null || contentView == null)
			return;

		final int bottom = contentView.getMeasuredHeight()- scrollView.getHeight();
		// Content shorter than the viewport gives a negative offset, which is clamped to 0;
		// content 800 tall in a 500 view scrolls to 300.
		final int y = (bottom < 0) ? 0 : bottom;

		scrollView.scrollTo(0, y);
	}
}
