/*
 * Handles message 262, which SearchRunnable posts after filling page.items. When nothing was
 * found, it writes a no-results notice into the class_name text view; in every case it binds the
 * items through a TopicListAdapter and attaches a SearchItemClickListener.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

class SearchHandler extends Handler {
	final Page_Search page;

	SearchHandler(Page_Search page) {
	   super();
	   this.page = page;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 262:
			if(page.items.size()==0)
			{
				TextView t = (TextView)page.findViewById(R.id.class_name);
				t.setText("未搜到相关信息！");
			}
			page.listView = (ListView) page.findViewById(R.id.itemlist);
			// Only the first message builds the adapter; later ones reuse it over the same items
			// list.
			if (page.adapter == null) {
				try {
					page.adapter = new TopicListAdapter(page, page.items);
				} catch (Exception e) {
					e.printStackTrace();
				}			
			}			
			page.listView.setAdapter(page.adapter);			
			page.listView.setOnItemClickListener(new SearchItemClickListener(this));
			break;
		}
	}
}
