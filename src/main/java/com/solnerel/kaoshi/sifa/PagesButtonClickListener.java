/*
 * Opens Page_TopicWrong's page selector, passing the btn_pages view found in the activity layout
 * rather than the clicked view.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class PagesButtonClickListener implements View.OnClickListener {
	PagesButtonClickListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPageSelector(activity, activity.findViewById(R.id.btn_pages));
	}
	
	final Page_TopicWrong activity;
}
