/*
 * Back-button listener for the search page that sets a slide-out transition and then finishes the
 * page.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
	final Page_Search page;
	SearchCloseListener(Page_Search page) {
		 this.page = page;
	}

	/**
	 * 返回按钮事件
	 */
	@Override
	public void onClick(View v) { 				
		page.overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);		
		page.finish();		
	}
}
