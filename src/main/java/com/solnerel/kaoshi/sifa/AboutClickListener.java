/*
 * Opens the about page when the main activity's about button is tapped.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class AboutClickListener implements OnClickListener {
	final MainActivity activity;
	AboutClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}

	
	@Override
	public void onClick(View v) 
	{			
		Intent intent = new Intent();
	    intent.setClass(activity, PageAbout.class);
	    activity.startActivity(intent);

	    // overridePendingTransition is called right after startActivity so the popup_enter2 and
	    // popup_exit2 animations apply to this screen change.
	    activity.overridePendingTransition(R.anim.popup_enter2,R.anim.popup_exit2);			    		

	}

}
