/*
 * Finishes the given PageAbout on click and sets a slide-in-left, slide-out-right transition for
 * leaving it.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {

	final PageAbout page;

	AboutCloseListener(PageAbout page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.finish();
		page.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
	}
};
