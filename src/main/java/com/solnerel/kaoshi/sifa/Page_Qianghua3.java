/*
 * Lists the chapters of one subject. onCreate reads the subject from the "kemu" extra and queries
 * table "qianghua" plus that number, ordered by chapter. It turns each row into a ChapterItem
 * whose id is the chapter number plus a per-subject offset, and shows the items through a
 * ChapterTitleAdapter. Item clicks, the close button and the handler are objects given this
 * activity.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Page_Qianghua3 extends Activity {
	List<com.solnerel.kaoshi.data.ExamSection> items;
	/**
	 * There are eight slots: 0 to 2 are set true, 3 and 4 come from preferences, and 5 to 7 stay
	 * false.
	 */
	boolean[] picFlags = new boolean[8];
	int parentClassId;
	int subject = 1;
	ListView listView;
	ChapterTitleAdapter adapter = null;
	Handler handler = new QianghuaScoreHandler(this);

	
	public void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_qianghua);// 加载布局
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		picFlags[0] = true;
		picFlags[1] = true;
		picFlags[2] = true;
		picFlags[3] = prefs.getBoolean("picflag3", false);
		picFlags[4] = prefs.getBoolean("picflag4", false);

		Bundle bundle = getIntent().getExtras();
		parentClassId = bundle.getInt("fatherclass", 1);
		subject = bundle.getInt("kemu", 1);
		String name = bundle.getString("name");
		
		
		
		TextView classtitle = (TextView) findViewById(R.id.class_name);
		classtitle.setText(name);
		items = new ArrayList();
		Cursor cursors = null;

		// The table name is built from the subject, e.g. subject 3 reads "qianghua3".
		String tableName = "qianghua"+subject;

		try {
			
			cursors = AppGlobals.database.rawQuery("select * from "+ tableName + " order by chapter asc", null);
			if (cursors.moveToFirst()) {
				do {
					com.solnerel.kaoshi.data.ChapterItem c = new com.solnerel.kaoshi.data.ChapterItem();
					String title = cursors.getString(cursors
							.getColumnIndex("title"));
					c.setTitle(title);
					
					// 各科目的章节编号加上科目偏移
					if(subject==1)
						c.setId(cursors.getInt(cursors.getColumnIndex("chapter"))  );
					else if(subject==2)
						c.setId(cursors.getInt(cursors.getColumnIndex("chapter")) +200 );
					else if(subject==3)
						c.setId(cursors.getInt(cursors.getColumnIndex("chapter")) +300 );
					else if(subject==4)
						c.setId(cursors.getInt(cursors.getColumnIndex("chapter")) +400);
					else if(subject==5)
						c.setId(cursors.getInt(cursors.getColumnIndex("chapter")) +500);
					c.setCount(cursors.getInt(cursors.getColumnIndex("size")));
					items.add(c);
				} while (cursors.moveToNext());
			}

		} finally {
			if (cursors != null) {
				try {
					cursors.close();
				} catch (Exception t) {
					
				}
			}
		}

		// With no rows, the title is replaced by a not-found notice.
		if (items.size() == 0)
			classtitle.setText("未找到相关内容！");

		listView = (ListView) findViewById(R.id.itemlist);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		if (adapter == null) {
			try {

				// If the constructor throws, adapter stays null and the list is given no adapter.
				adapter = new ChapterTitleAdapter(this, items);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		listView.setAdapter(adapter);
		// From here on, only the ListView keeps the adapter.
		adapter = null;
		listView.setOnItemClickListener(new QianghuaItemClickListener(this));

		// 关闭此页并返回上级
		ImageButton btnBackToplevel = (ImageButton) findViewById(R.id.ImageButton_back);
		btnBackToplevel.setOnClickListener(new QianghuaCloseListener(this));
	}

	// 监听Back键点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// The slide animations are set after finish, so the page beneath enters from the left
			// while this one leaves to the right.
			this.finish();
			this.onDestroy();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
		return false;
	}
}
