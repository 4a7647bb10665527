/*
 * Opens Page_Topic in mode 5 with fatherclass 3 for a tapped chapter, then applies the popup enter
 * and exit transition.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ShenLunItemClickListener implements AdapterView.OnItemClickListener {
	final Page_ShenLun page;
	ShenLunItemClickListener(Page_ShenLun page) {
		this.page = page;
	}
	/**
	 * List点击事件，点击后打开该章节的题目页面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(page, Page_Topic.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 5);
		bundle.putInt("fatherclass", 3);
		// The position indexes page.items directly; the item's first value becomes chapterid and
		// its label the page title.
		bundle.putInt("chapterid", page.items.get(position).getFirst());
		bundle.putString("name", page.items.get(position).getLabel());
		intent.putExtras(bundle);
		page.startActivity(intent);
		page.overridePendingTransition(R.anim.popup_enter,R.anim.popup_exit);
	}

}
