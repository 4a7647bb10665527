/*
 * Opens Page_Topic in mode 2 for a tapped entry of Page_ZhangjieSLSub's child list. It passes the
 * parent class id and the child's class id, bank id and title, then fades between screens.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SlSubPracticeItemClickListener implements AdapterView.OnItemClickListener {
	SlSubPracticeItemClickListener(Page_ZhangjieSLSub activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent();
		intent.setClass(activity, Page_Topic.class);
		
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        bundle.putInt("fatherclass", activity.parentClassId);		
	    // The position indexes children, which must match the child adapter's items in order.
	    bundle.putInt("chapterid", activity.children.get(position).getClassId());
		bundle.putInt("bankid", activity.children.get(position).getBankId());
		bundle.putString("name", activity.children.get(position).getTitle());
        
		intent.putExtras(bundle);
		activity.startActivity(intent);

		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
	
	final Page_ZhangjieSLSub activity;
}
