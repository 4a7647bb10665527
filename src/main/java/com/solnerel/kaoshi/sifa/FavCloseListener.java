/*
 * Back-button listener that closes the favourites page by finishing its activity.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class FavCloseListener implements View.OnClickListener {
	final Page_Fav3 page;
	FavCloseListener(Page_Fav3 page) {
		 this.page = page;
	}

	/**
	 * 返回按钮事件
	 */
	@Override
	public void onClick(View v) { 
		page.finish();
	}
}
