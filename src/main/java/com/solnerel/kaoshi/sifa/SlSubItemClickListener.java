/*
 * Handles taps on Page_ZhangjieSLSub's group list. Groups with children fill the child list and
 * move the highlight to the tapped row. Leaf groups open Page_Topic in mode 2 with that group's
 * ids and title.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SlSubItemClickListener implements AdapterView.OnItemClickListener {
	SlSubItemClickListener(Page_ZhangjieSLSub activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// hasChild == 1 means the group has children, so it loads them and highlights the row
		// instead of navigating.
		if ( activity.groups.get(position).getHasChild() == 1) {// 还有子目录

			// Children are loaded before the child adapter is notified, so it redraws with the new
			// list.
			activity.loadChildren(position);

			activity.childAdapter.notifyDataSetChanged();

			// The clicked list must use a GroupInfoAdapter, or this cast throws.
			GroupInfoAdapter ad = (GroupInfoAdapter) parent.getAdapter();
			ad.setSelectedIndex(position);
			ad.notifyDataSetChanged();
		} else {

			// 显示题目

			Intent intent = new Intent();
			intent.setClass(activity, Page_Topic.class);

			Bundle bundle = new Bundle();
			bundle.putInt("mode", 2);
			bundle.putInt("fatherclass", activity.parentClassId);
			// The position indexes groups directly, so that list must hold the adapter's items in
			// the same order.
			bundle.putInt("chapterid", activity.groups.get(position).getClassId());
			bundle.putInt("bankid", activity.groups.get(position).getBankId());
			bundle.putString("name", activity.groups.get(position).getTitle());
            
			intent.putExtras(bundle);
			activity.startActivity(intent);

			activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
	
	final Page_ZhangjieSLSub activity;
}
