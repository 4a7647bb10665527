/*
 * Contact screen locked to portrait that shows the contact layout and hands the back image button
 * to ContactCloseListener.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageButton;

public class PageContact extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.contact);
		
		// Throws if the contact layout has no ImageButton_back.
		ImageButton bt=(ImageButton)findViewById(R.id.ImageButton_back);
		bt.setOnClickListener(new ContactCloseListener(this));
	}
   
}
