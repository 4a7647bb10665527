/*
 * Opens Page_Topic for a tapped chapter with a fixed practice title and a fade transition.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ShunXuItemClickListener implements AdapterView.OnItemClickListener {
	final Page_ShunXuSub page;
	ShunXuItemClickListener(Page_ShunXuSub page) {
		this.page = page;
	}
	/**
	 * List点击事件，点击后打开该章节的习题练习页面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(page, Page_Topic.class);
		Bundle bundle = new Bundle();
		// Mode and subject come from the page instead of being fixed, so one listener serves every
		// mode the page is opened with; the item's first value becomes chapterid.
		bundle.putInt("mode", page.mode);
		bundle.putInt("kemu", page.subject);
		bundle.putInt("chapterid", page.items.get(position).getFirst());
		bundle.putString("name", "习题练习");
		intent.putExtras(bundle);
		page.startActivity(intent);
		page.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

}
