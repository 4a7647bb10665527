/*
 * Lists saved exam results. It reads every row of examresult3 into ExamItem objects, shows them
 * through RecordAdapter, and wires the back, clear-all and item-click handlers. An empty table
 * opens a dialog whose button finishes the screen, and the title changes to a not-found text.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamItem;

import java.util.ArrayList;
import java.util.List;

public class Page_ExamRecord3 extends Activity {
	ListView recordList;
	List records;
	RecordAdapter recordAdapter = null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_examrecord);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		TextView textView = (TextView) findViewById(R.id.class_name);
		textView.setText("考试记录");

		Cursor cursor = null;
		records = new ArrayList();
		try{
		    cursor = AppGlobals.database.rawQuery("select * from examresult3",null);
			int recordCount = cursor.getCount();
			// The empty-table dialog does not stop onCreate; the list is still built, just empty.
			if (recordCount<=0){
				new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("目前没有考试记录！")
				.setPositiveButton("退出", new RecordFinishDialogListener(this))
				.create().show();
			}
			/* 读取所有考试记录 */
			if (cursor.moveToFirst()) {
				// The loop is driven by recordCount from getCount rather than by moveToNext's
				// result.
				for (int i = 0; i < recordCount; ++i) {
					ExamItem item = new ExamItem();
					item.setMode(cursor.getInt(cursor.getColumnIndex("class")));
					item.setScore(cursor.getInt(cursor.getColumnIndex("score")));
					item.setTime(cursor.getString(cursor.getColumnIndex("time")));
					item.setDateTime(cursor.getString(cursor.getColumnIndex("datetime")));
					records.add(item);
					cursor.moveToNext();
				}
			}
		} 
		finally {
			// Closing happens in finally, so the cursor is released even if reading fails; errors
			// while closing are ignored.
			try {
				if (cursor != null) {
					cursor.close();
					cursor = null;
				}
			} catch (Exception e) {
			}
		}
		if (records.size() == 0) {
			textView.setText("未找到相关内容！");
		}

		recordList = (ListView) findViewById(R.id.itemlist);
		recordList.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The field starts as null, so the adapter is built here; if the constructor throws, a
		// null adapter is set.
		if (recordAdapter == null) {
			try {
				recordAdapter = new RecordAdapter(this,records);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		recordList.setAdapter(recordAdapter);
		recordList.setOnItemClickListener(new RecordItemClickListener(this));
		
		ImageButton back = (ImageButton) findViewById(R.id.ImageButton_back);
		back.setOnClickListener(new RecordBackListener(this));
		Button clear = (Button) findViewById(R.id.delall);
		clear.setOnClickListener(new ClearRecordListener(this, textView));
	}
	
	/**
	 * On back, it finishes, calls onDestroy directly, then sets the slide transition; false is
	 * returned for every key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			this.onDestroy();
			overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		}
		return false;
	}
}
