/*
 * Back-button listener that sets the platform's slide-in-left and slide-out-right animations as
 * the pending transition, then finishes the page.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class QianghuaCloseListener implements View.OnClickListener {
	final Page_Qianghua3 page;
	QianghuaCloseListener(Page_Qianghua3 page) {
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
