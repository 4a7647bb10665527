/*
 * Opens Page_Topic in mode 7 for a tapped entry of Page_ZhangjieMSSub's child list. It passes the
 * parent class id and that child's class id, bank id and title, then fades between screens.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class MssubPracticeItemClickListener implements AdapterView.OnItemClickListener {
	MssubPracticeItemClickListener(Page_ZhangjieMSSub activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {		  
		   Intent intent = new Intent();
		      intent.setClass(activity, Page_Topic.class);
		
	          Bundle bundle = new Bundle();
		      // Mode 7 differs from the mode 2 that MssubItemClickListener sends for leaf groups.
		      bundle.putInt("mode", 7);
	          bundle.putInt("fatherclass", activity.parentClassId);
		      // The position indexes childClasses, so that list must match the child adapter's
		      // items in order.
		      bundle.putInt("chapterid", activity.childClasses.get(position).getClassId());
		      bundle.putInt("bankid", activity.childClasses.get(position).getBankId());
			  bundle.putString("name", activity.childClasses.get(position).getTitle());
			  intent.putExtras(bundle);
			  activity.startActivity(intent);	

		      activity.overridePendingTransition(
				android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	final Page_ZhangjieMSSub activity;
}
