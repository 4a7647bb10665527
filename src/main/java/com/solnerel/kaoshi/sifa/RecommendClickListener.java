/*
 * Opens the recommend page when the main activity's recommend button is tapped, using the
 * popup_enter2 and popup_exit2 animations; MainActivity hides this button for some practiceMode
 * values.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solnerel.recommend.recommend;

class RecommendClickListener implements OnClickListener {
	final MainActivity activity;
	RecommendClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	@Override
	public void onClick(View v) {
	   Intent intent = new Intent();
	   intent.setClass(activity, recommend.class);    	    	
	   activity.startActivity(intent);
	    
	   activity.overridePendingTransition(R.anim.popup_enter2,R.anim.popup_exit2);			    		

	}

}
