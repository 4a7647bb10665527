/*
 * Opens Page_TopicFav for a tapped favourite, reaching the favourites page through the handler
 * that created this listener.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class FavItemClickListener implements AdapterView.OnItemClickListener {
	final FavHandler handler;
	FavItemClickListener(FavHandler handler) {
		this.handler = handler;
	}
	/**
	 * List点击事件，点击后打开收藏题目页面
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(handler.page, Page_TopicFav.class);
		Bundle bundle = new Bundle();
		// Only the list position is passed, together with mode 1 and a fixed title, not the item's
		// id.
		bundle.putInt("page", position);
		bundle.putInt("mode", 1);	
		bundle.putString("name", "收藏题目");
		intent.putExtras(bundle);
		handler.page.startActivity(intent);	
	}

}
