/*
 * Toggles the explanation panel of the current Page_TopicFav question together with the answer
 * icon, with showExplain recording the state.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

// 提示按钮响应
class ToggleExplainListener implements View.OnClickListener {
	final Page_TopicFav	activity;

	ToggleExplainListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	public void onClick(final View v) {
		// The flag is activity-wide, not per question, so a press flips it for all pages but
		// changes only the current page's panel.
		if (activity.showExplain) {
			activity.showExplain = false;
			((LinearLayout) activity.itemViews[(activity.currentIndex % activity.pageSize)]
					.findViewById(R.id.exp)).setVisibility(View.GONE);
			((ImageView) activity.findViewById(R.id.imageview_answer))
					.setImageResource(R.drawable.tab_icon1);
		} else {
			activity.showExplain = true;
			((LinearLayout) activity.itemViews[(activity.currentIndex % activity.pageSize)]
					.findViewById(R.id.exp)).setVisibility(View.VISIBLE);
			((ImageView) activity.findViewById(R.id.imageview_answer))
					.setImageResource(R.drawable.tab_icon1_p);
		}
	}
}
