/*
 * Handles message 262, which FavLoader posts after filling page.items. It shows the item count in
 * the title, binds the list to a TopicListAdapter and attaches a FavItemClickListener that holds
 * this handler.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

class FavHandler extends Handler {
	final Page_Fav3 page;

	FavHandler(Page_Fav3 page) {
	   super();
	   this.page = page;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 262:
			page.classtitle.setText("共收藏"+page.items.size()+"题");
			page.listView = (ListView) page.findViewById(R.id.itemlist);
			// Built only once; later 262 messages reuse the same adapter over the same items list.
			if (page.adapter == null) {
				try {
					page.adapter = new TopicListAdapter(page, page.items);
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}			
			page.listView.setAdapter(page.adapter);			
			page.listView.setOnItemClickListener(new FavItemClickListener(this));
			break;
		}
	}
}
