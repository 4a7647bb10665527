/*
 * Switches the main screen to tab 3 unless it is already current: it clears the tab highlights,
 * highlights button 3, shows the tab and records it.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class MockTabListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
		if (fragment.currentTab != 3) {
			fragment.resetTabBackgrounds();
			fragment.tabButton3.setBackgroundResource(R.drawable.bg_ico_press);
			fragment.showThirdTab();
			fragment.currentTab = 3;
		}
    }

    MockTabListener(Fragment_main fragment) {
        this.fragment = fragment;
    }

    final Fragment_main fragment;
}
