/*
 * Keeps a seek bar's label and the page title showing a 1-based position out of topicCount while
 * the bar moves. When the drag ends, it jumps the ViewPager to the bar's 0-based progress.
 */
package com.solnerel.kaoshi.sifa;

import android.widget.SeekBar;
import android.widget.TextView;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Page_TopicFav page;
    private final TextView progressText;
    private final SeekBar seekBar;

    ProgressSeekListener(Page_TopicFav favPage, TextView text, SeekBar bar) {
        page = favPage;
        progressText = text;
        seekBar = bar;
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Reads the stored seekBar rather than the progress argument; progress 0 with 10 topics
        // shows "1/10".
        progressText.setText(new StringBuilder(String.valueOf(seekBar.getProgress() + 1)).append("/").append(page.topicCount).toString());
        page.titleView.setText(new StringBuilder(String.valueOf(seekBar.getProgress() + 1)).append("/").append(page.topicCount).toString());
    }

    public void onStartTrackingTouch(SeekBar bar) {
    }

    public void onStopTrackingTouch(SeekBar bar) {
        // Progress is used directly as the page index, so the bar's range must match the topic
        // indices.
        page.viewPager.setCurrentItem(seekBar.getProgress());
        page.adapter.notifyDataSetChanged();
    }
}
