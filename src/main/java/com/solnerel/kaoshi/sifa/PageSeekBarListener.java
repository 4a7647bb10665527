/*
 * Keeps a page label and the page title in step with the seek bar while it moves, and turns the
 * pager only when the drag ends.
 */
package com.solnerel.kaoshi.sifa;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 拖动进度条时更新页码文本
 */
class PageSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Page_Topic page;
    private final TextView pageLabel;
    private final SeekBar seekBar;

    PageSeekBarListener(Page_Topic context, TextView label, SeekBar bar) {
        this.page = context;
        this.pageLabel = label;
        this.seekBar = bar;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // Progress is zero-based, so progress 4 with 120 questions shows 5/120; the bar stored in
        // the constructor is read, not the callback argument.
        this.pageLabel.setText((seekBar.getProgress() + 1) + "/"
                + page.questionCount);
        page.titleView.setText((seekBar.getProgress() + 1) + "/"
                + page.questionCount);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
        // 开始拖动——不需要处理
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        // The pager moves only on release, not on each progress step, and the adapter is then told
        // to refresh.
        page.viewPager.setCurrentItem(seekBar.getProgress());
        page.pagerAdapter.notifyDataSetChanged();
    }
}
