package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;

/**
 * Leaves the introduction pages.
 */
class IntroduceSkipListener implements View.OnClickListener {

	final PageIntroduce page;
	
	IntroduceSkipListener(PageIntroduce page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// When the mode is 21 the page only closes. Otherwise it opens Fragment_main first and
		// then closes.
		if (page.mode == 21) {
			page.finish();
		} else {
			Intent intent = new Intent();
			intent.setClass(page, Fragment_main.class);
			page.startActivity(intent);
			page.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			page.finish();
			System.gc();
		}
	}
}
