/*
 * Opens Page_Topic in mode 6 for a tapped search result, passing the keyword, a title built from
 * it and the list position, then applies the popup transition.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchHandler handler;
	SearchItemClickListener(SearchHandler handler) {
		this.handler = handler;
	}
	/**
	 * List点击事件，点击后打开搜索结果的题目页面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(handler.page, Page_Topic.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 6);
		bundle.putString("key", handler.page.keyword);
		bundle.putString("name", "搜索："+handler.page.keyword);
		// Only the position and the keyword are sent, not the row id of the tapped result.
		bundle.putInt("page", position);
		intent.putExtras(bundle);
		handler.page.startActivity(intent);	
		handler.page.overridePendingTransition(R.anim.popup_enter,R.anim.popup_exit);	
	}

}
