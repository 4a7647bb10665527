/*
 * Finishes the given PageContact on click, with no transition override.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class ContactCloseListener implements View.OnClickListener {

	final PageContact page;

	ContactCloseListener(PageContact page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.finish();

	}
}
