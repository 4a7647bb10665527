package com.solnerel.kaoshi.sifa;

import android.view.View;

class DismissListener implements View.OnClickListener {
	final Page_Index page;

	DismissListener(Page_Index objRef) {
		this.page = objRef;
	}
	
	@Override
	public void onClick(View v) {
		page.popupWindow.dismiss();
	}
}
