/*
 * Back button action for Page_ZhangjieSL: it sets a slide-to-the-right transition and then
 * finishes the activity.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class SlBackClickListener implements View.OnClickListener {
	SlBackClickListener(Page_ZhangjieSL activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		activity.finish();
	}
	
	final Page_ZhangjieSL activity;
}
