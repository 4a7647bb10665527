package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The menu's exit entry: asks for confirmation before quitting.
 */
class MenuExitClickListener implements OnClickListener {
	final MainActivity activity;
	MenuExitClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.showExitDialog();
	}
}
