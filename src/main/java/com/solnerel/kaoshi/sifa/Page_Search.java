/*
 * Shows search results for the "key" extra. onCreate puts the keyword in the title, creates a
 * SearchHandler, then starts a SearchRunnable thread; both receive this activity so they can reach
 * items, handler and the other package-private fields. The close button and the Back key leave the
 * page.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Page_Search extends Activity {
	List items;
	boolean loading = false;
	ListView listView;
	String keyword;
	final int maxCount = 2 * 131;
	Handler handler;
	TopicListAdapter adapter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_search);// 加载布局
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Bundle bundle = getIntent().getExtras();
		keyword = bundle.getString("key");

		TextView classtitle = (TextView) findViewById(R.id.class_name);
		// A missing "key" leaves keyword null, and the concatenation shows the text "null".
		classtitle.setText("搜索：" + keyword);
		items = new ArrayList();

		// Assigned before the search thread starts, so that thread sees a set handler.
		handler = new SearchHandler(this);

		new Thread(new SearchRunnable(this)).start();

		// 关闭此页并返回上级
		ImageButton btnBackToplevel = (ImageButton) findViewById(R.id.ImageButton_back);
		btnBackToplevel.setOnClickListener(new SearchCloseListener(this));
	}

	// 监听Back键点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			this.finish();
			this.onDestroy();
			// Set after finish, so the previous page slides in from the left while this one leaves
			// to the right.
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
		return false;
	}
}
