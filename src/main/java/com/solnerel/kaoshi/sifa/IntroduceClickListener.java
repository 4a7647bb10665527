/*
 * Opens the introduction page when the main activity's introduce button is tapped. It passes a
 * fixed pagein extra of 21 and uses the popup_enter2 and popup_exit2 animations.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class IntroduceClickListener implements OnClickListener 
{
	final MainActivity activity;
	IntroduceClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();
	    intent.setClass(activity, PageIntroduce.class);
	    Bundle bundle = new Bundle();
        bundle.putInt("pagein",21);
        intent.putExtras(bundle);
	    activity.startActivity(intent);
	    activity.overridePendingTransition(R.anim.popup_enter2,R.anim.popup_exit2);			    		

	}

}
