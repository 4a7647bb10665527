/*
 * Scrolls a container to the bottom of its content, using an offset equal to the content's
 * measured height minus the container's height, with a floor of 0.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {
    final Page_Topic page;
    private final View scrollContainer;
    private final View contentView;

    ScrollToBottomRunnable(Page_Topic topic, View container, View content) {
        this.page = topic;
        this.scrollContainer = container;
        this.contentView = content;
    }

    @Override
    public void run() {
        if (scrollContainer != null && contentView != null) {
            int maxScroll = contentView.getMeasuredHeight() - scrollContainer.getHeight();
            // Content 900 high in a 600 container gives 300; shorter content would give a negative
            // value, so the scroll is held at the top instead.
            if (maxScroll < 0) {
                maxScroll = 0;
            }
            scrollContainer.scrollTo(0, maxScroll);
        }
    }
}
