/*
 * Opens the contact page when the main activity's contact button is tapped, using the popup_enter2
 * and popup_exit2 animations for the screen change.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ContactClickListener implements OnClickListener {
	final MainActivity activity;
	
	ContactClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}

	
	@Override
	public void onClick(View v) 
	{			
		Intent intent = new Intent();
	    intent.setClass(activity, PageContact.class);
	    activity.startActivity(intent);
	    activity.overridePendingTransition(R.anim.popup_enter2,R.anim.popup_exit2);			    		

	}

}
