/*
 * Handles taps on Page_ZhangjieMSSub's top-level group list. A group with children fills the child
 * list and becomes the marked row. A leaf group opens Page_Topic in mode 2 with that group's ids
 * and title.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class MssubItemClickListener implements AdapterView.OnItemClickListener {
	MssubItemClickListener(Page_ZhangjieMSSub activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		   // hasChild == 1 means the group has a subdirectory, so the child list is filled and this
		   // row is highlighted instead of navigating.
		   if (activity.topClasses.get(position).getHasChild() == 1) {//还有子目录	
			   
			   // The child list is loaded before its adapter is notified, so the child list
			   // redraws with the new data.
			   activity.loadChildClasses(position);
			   activity.childAdapter.notifyDataSetChanged();
			   
			   // The clicked list must use a GroupItemAdapter, or this cast throws.
			   GroupItemAdapter ad = (GroupItemAdapter) parent.getAdapter();
			      ad.setSelectedPosition(position);
				  ad.notifyDataSetChanged();
				  
		   }else{	
			   Intent intent = new Intent();
			      intent.setClass(activity, Page_Topic.class);
			
		          Bundle bundle = new Bundle();
			      bundle.putInt("mode", 2);
		          bundle.putInt("fatherclass", activity.parentClassId);
			      // The position indexes topClasses directly, so that list must hold the adapter's
			      // items in the same order.
			      bundle.putInt("chapterid", activity.topClasses.get(position).getClassId());
			      bundle.putInt("bankid", activity.topClasses.get(position).getBankId());
				  bundle.putString("name", activity.topClasses.get(position).getTitle());
				  intent.putExtras(bundle);
				  activity.startActivity(intent);		

			      activity.overridePendingTransition(
					android.R.anim.fade_in, android.R.anim.fade_out);
		   }
	}
	
	final Page_ZhangjieMSSub activity;
}
