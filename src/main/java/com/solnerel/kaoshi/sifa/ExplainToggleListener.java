/*
 * Shows or hides the explanation panel of the question page now on screen in Page_TopicWrong,
 * flips the activity's showExplanation flag, and swaps the answer tab icon to match.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ExplainToggleListener implements View.OnClickListener {
	ExplainToggleListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		LinearLayout linearLayout;
		if (activity.showExplanation) {
			activity.showExplanation = false;
			// Page views are reused in a ring, so the absolute position is taken modulo pageCount;
			// with pageCount 3, position 7 uses pageItems[1].
			linearLayout=(LinearLayout) activity.pageItems[activity.currentPosition%activity.pageCount].findViewById(R.id.exp);
			linearLayout.setVisibility(View.GONE);
			// Looked up in the whole activity layout, not inside the page view.
			ImageView	toggleView = (ImageView) activity.findViewById(R.id.imageview_answer);
			toggleView.setImageResource(R.drawable.tab_icon1);
		} else {
			activity.showExplanation = true;
			linearLayout=(LinearLayout) activity.pageItems[activity.currentPosition%activity.pageCount].findViewById(R.id.exp);
			linearLayout.setVisibility(View.VISIBLE);
			ImageView	toggleView = (ImageView) activity.findViewById(R.id.imageview_answer);
			toggleView.setImageResource(R.drawable.tab_icon1_p);
		}		
	}
	
	final Page_TopicWrong activity;
}
