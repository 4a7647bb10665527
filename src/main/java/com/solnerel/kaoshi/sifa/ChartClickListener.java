/*
 * Opens the chart page when the main activity's chart button is tapped, fading in the new screen
 * and fading out the old one.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ChartClickListener implements OnClickListener {
	final MainActivity activity;
	ChartClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	 @Override
     public void onClick(View view)
     {
		 Intent intent = new Intent();							    
		    intent.setClass(activity, Page_Chart3.class);

		    activity.startActivity(intent);
		    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); 
     } 	    		

}
