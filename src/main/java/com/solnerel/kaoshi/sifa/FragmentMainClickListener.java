package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Switches to tab 1, redrawing only when it is not already the selected tab.
 */
class FragmentMainClickListener implements OnClickListener {
	final Fragment_main fragment;
	FragmentMainClickListener(final Fragment_main f) {
		fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		if (fragment.currentTab != 1) {
			fragment.resetTabBackgrounds();
			fragment.tabButton1.setBackgroundResource(R.drawable.bg_ico_press);
			fragment.showFirstTab();			
			// currentTab is set last, after the tabs are reset and content refreshed.
			fragment.currentTab = 1;
		}
	}
}
