package com.solnerel.kaoshi.sifa;

import android.view.View;

/**
 * 退出时切换动画
 */
class SlideExitClickListener implements View.OnClickListener {
    final Page_ShunXuSub activity;

    SlideExitClickListener(Page_ShunXuSub context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        // The transition is set right after finish() so it applies to this activity's exit.
        activity.finish();
        activity.overridePendingTransition(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
    }
}
