/*
 * Click listener that dismisses the index page's popup window whenever its view is tapped.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class DismissListener implements View.OnClickListener {
	final Page_Index page;

	DismissListener(Page_Index page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		page.popupWindow.dismiss();
	}
}
