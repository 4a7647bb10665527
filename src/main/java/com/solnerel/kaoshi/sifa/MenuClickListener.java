/*
 * Toggles the main activity's left slider: a tap closes it when it is open and opens it otherwise.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

class MenuClickListener implements OnClickListener {
    final MainActivity activity;
    MenuClickListener(final MainActivity mainactivity) {
    	this.activity = mainactivity;
    }

  
	@Override
	public void onClick(View v) {
		if(activity.leftSlider.isOpen()){
			activity.leftSlider.close();

		}else{
			activity.leftSlider.open();

		}
	}
}
