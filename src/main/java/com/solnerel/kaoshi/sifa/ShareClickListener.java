/*
 * Opens the share page when the main activity's share button is tapped. It uses the popup_enter
 * and popup_exit animations instead of the popup_enter2 pair used by the about, contact, introduce
 * and recommend listeners.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solnerel.kaoshi.share.Page_Share;

class ShareClickListener implements OnClickListener {
	final MainActivity activity;
	ShareClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	 @Override
     public void onClick(View view)
     {
		 Intent intent = new Intent();							    
		    intent.setClass(activity, Page_Share.class);
		    activity.startActivity(intent); 
		    activity.overridePendingTransition(R.anim.popup_enter,R.anim.popup_exit);			    		
     } 	    		

}
