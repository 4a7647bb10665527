/*
 * Back button action for Page_ZhangjieSLSub: it finishes the activity and then sets a
 * slide-to-the-right transition for leaving it.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class SlSubBackClickListener implements View.OnClickListener {
	SlSubBackClickListener(Page_ZhangjieSLSub activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
	
	final Page_ZhangjieSLSub activity;
}
