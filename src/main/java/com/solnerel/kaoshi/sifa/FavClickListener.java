/*
 * Opens the favourites page when the main activity's favourites button is tapped. It passes mode 5
 * and a fixed title in the extras, then fades between the two screens.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class FavClickListener implements OnClickListener {
	final MainActivity activity;
	FavClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	 @Override
     public void onClick(View view)
     {
		 Intent intent = new Intent();					    
		    intent.setClass(activity, Page_Fav3.class);
		    Bundle bundle = new Bundle();
		    bundle.putInt("mode",5);
		    bundle.putString("name", "难点考题收藏");
		    intent.putExtras(bundle);
		    activity.startActivity(intent);
		     
		    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); 
     } 	    		

}
