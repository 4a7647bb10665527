/*
 * Opens Page_ZhangjieSLSub for a tapped chapter of Page_ZhangjieSL. It passes mode 2, the current
 * parent class id and the chapter's id, bank id and label, then fades between screens.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SlItemClickListener implements AdapterView.OnItemClickListener {
	SlItemClickListener(Page_ZhangjieSL activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent();
		intent.setClass(activity, Page_ZhangjieSLSub.class);

		Bundle bundle = new Bundle();
		bundle.putInt("mode", 2);
		bundle.putInt("fatherclass", activity.parentClassId);
	    // The first and third values hold the class id and bank id, because SlRadioCheckedListener
	    // fills them from the classid and bankid columns.
	    bundle.putInt("classid", activity.chapters.get(position).getFirst());
		bundle.putInt("bankid", activity.chapters.get(position).getThird());
	    bundle.putString("name", activity.chapters.get(position).getLabel());
		intent.putExtras(bundle);
		activity.startActivity(intent);
		activity.overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
	
	final Page_ZhangjieSL activity;
}
