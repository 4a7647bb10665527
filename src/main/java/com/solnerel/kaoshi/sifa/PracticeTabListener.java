/*
 * Switches the main screen to tab 2 unless it is already current: it clears the tab highlights,
 * highlights button 2, shows the tab and records it.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class PracticeTabListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
		if (fragment.currentTab != 2) {
			fragment.resetTabBackgrounds();
			fragment.tabButton2.setBackgroundResource(R.drawable.bg_ico_press);
			fragment.showSecondTab();
			fragment.currentTab = 2;
		}
    }

    PracticeTabListener(Fragment_main fragment) {
        this.fragment = fragment;
    }

    final Fragment_main fragment;
}
