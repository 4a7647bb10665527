/*
 * Splits one subject's questions into pages of pageSize and lists one ChapterItem per page, titled
 * with its question range. The question count is chosen by the "kemu" extra. Items go through a
 * ChapterTitleAdapter, and ShunXuItemClickListener gets this activity, so it can read subject and
 * mode.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺序练习
 * 
 */
public class Page_ShunXuSub extends Activity {
	List<com.solnerel.kaoshi.data.ExamSection> items;
	ListView listView;
	ChapterTitleAdapter adapter = null;
	int subject;
	int mode;
	/**
	 * Used for any subject other than 1, 2 or 3.
	 */
	int totalCount = 3801;
	int pageSize = 500;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.page_qianghua);// 加载布局
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Bundle bundle = getIntent().getExtras();
		mode = bundle.getInt("mode", 1);
		subject = bundle.getInt("kemu", 1);
		String name = bundle.getString("name");

		TextView classtitle = (TextView) findViewById(R.id.class_name);
		classtitle.setText(name);
		items = new ArrayList();

		if (subject == 1)
			totalCount = 3094;
		else if (subject == 2)
			totalCount = 3894;
		else if (subject == 3)
			totalCount = 3695;

		// This is rounding-up division: 3094/500 is 6, plus 1 gives 7 pages. An exact multiple
		// such as 3000 drops the extra page, giving 6.
		int pagecount = totalCount / pageSize + 1;
		if (totalCount % pageSize == 0)
			pagecount = totalCount / pageSize;

		for (int i = 0; i < pagecount; i++) {
			com.solnerel.kaoshi.data.ChapterItem c = new com.solnerel.kaoshi.data.ChapterItem();
			// The id is subject*100 plus the page index: subject 2 gives 200 for its first page
			// and 207 for its eighth.
			c.setId(subject * 100 + i);
			// A partial last page covers only the remainder. For subject 1, page index 6 becomes
			// "第3001-3094题" with count 94, while page 0 is "第1-500题" with count 500.
			if (i == pagecount - 1 && totalCount % pageSize != 0) {
				c.setTitle("第" + (pageSize * i + 1) + "-" + totalCount + "题");
				c.setCount(totalCount % pageSize);
			} else {
				c.setTitle("第" + (pageSize * i + 1) + "-" + (i + 1) * pageSize + "题");
				c.setCount(pageSize);
			}
			items.add(c);
		}

		if (items.size() == 0) {
			classtitle.setText("未找到相关内容！");
		}

		listView = (ListView) findViewById(R.id.itemlist);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		if (adapter == null) {
			try {

				// If this throws, adapter stays null and the list gets no adapter.
				adapter = new ChapterTitleAdapter(this, items);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		listView.setAdapter(adapter);
		// From here on, only the ListView keeps the adapter.
		adapter = null;
		listView.setOnItemClickListener(new ShunXuItemClickListener(this));

		// 关闭此页并返回上级
		ImageButton btnBackToplevel = (ImageButton) findViewById(R.id.ImageButton_back);
		btnBackToplevel.setOnClickListener(new SlideExitClickListener(this));
	}

	// 监听Back键点击事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			onDestroy();
			// Set after finish, so the previous page slides in from the left as this one leaves to
			// the right.
			overridePendingTransition(
					android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
		}
		return false;
	}
}
