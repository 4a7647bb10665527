/*
 * Opens the wrong-answer practice page when the main activity's wrong button is tapped, passing
 * only a fixed title in the name extra. Unlike the other page listeners, it sets no transition
 * animation.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class WrongClickListener implements OnClickListener {
	final MainActivity activity;
	WrongClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	 @Override
     public void onClick(View view)
     {
		 Intent intent = new Intent();							    
		    intent.setClass(activity, Page_TopicWrong.class);
		    Bundle bundle = new Bundle();

		    bundle.putString("name", "错题练习");
		    intent.putExtras(bundle);
		    activity.startActivity(intent);

     } 	    		

}
