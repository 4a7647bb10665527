/*
 * Lists the sub-classes of one parent class from table zhenticlass. Rows whose fatherclassid
 * equals the "classid" extra are ordered by title descending. Each row becomes a ChapterItem with
 * its id from classid and its count from num, shown through a ChapterTitleAdapter. Item clicks,
 * the close button and the handler are ShenLun objects given this activity.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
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

public class Page_ShenLun extends Activity {
	List<com.solnerel.kaoshi.data.ExamSection> items;

	ListView listView;
	ChapterTitleAdapter adapter = null;
	Handler handler = new ShenLunScoreHandler(this);
	
	public void showToast(String msg){
	 	Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_qianghua);// 加载布局
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Bundle bundle = getIntent().getExtras();
		// When the extra is absent, the fixed id 1772 is used.
		int classId  = bundle.getInt("classid", 1772);
		String name = bundle.getString("name");
		 
		TextView classtitle = (TextView) findViewById(R.id.class_name);
		classtitle.setText(name);
		items = new ArrayList();
		Cursor cursors = null;
		try {
			// classId is an int, so appending it puts a plain number into the WHERE clause.
			cursors = AppGlobals.database
					.rawQuery(
							"select * from zhenticlass where fatherclassid="
									+ classId
									+ " order by title desc", null);
			if (cursors.moveToFirst()) {
				do {
					com.solnerel.kaoshi.data.ChapterItem c = new com.solnerel.kaoshi.data.ChapterItem();
					String title = cursors.getString(cursors
							.getColumnIndex("title"));
					c.setTitle(title);
					c.setId(cursors.getInt(cursors.getColumnIndex("classid")));
					c.setCount(cursors.getInt(cursors.getColumnIndex("num")));
					items.add(c);
				} while (cursors.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			// The cursor is closed on both success and failure.
			if (cursors != null) {
				cursors.close();
			}
		}

		if (items.size() == 0) {
			classtitle.setText("未找到相关内容！");
		}
		listView = (ListView) findViewById(R.id.itemlist);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		if (adapter == null) {
			try {

				// If construction throws, adapter stays null and the list gets no adapter.
				adapter = new ChapterTitleAdapter(this, items);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		listView.setAdapter(adapter);
		// From here on, only the ListView keeps the adapter.
		adapter = null;
		listView.setOnItemClickListener(new ShenLunItemClickListener(this));

		// 关闭此页并返回上级
		ImageButton btnBackToplevel = (ImageButton) findViewById(R.id.ImageButton_back);
		btnBackToplevel.setOnClickListener(new ShenLunCloseListener(this));
	}

	// 监听Back键点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			// The slide animations come after finish, so the page beneath enters from the left.
			this.finish();
			this.onDestroy();
			overridePendingTransition(
					android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
		return false;
	}
}
