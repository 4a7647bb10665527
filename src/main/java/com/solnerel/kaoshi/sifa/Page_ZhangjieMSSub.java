/*
 * Shows a two-level category list read from the mianshiclass table, with every query limited to
 * bankId. onCreate loads the top-level rows whose fatherclassid is 7 into the left list. It then
 * fills the right list with the children of the first top-level entry. loadChildClasses clears and
 * refills childClasses in place for a chosen top-level index. The item-click and back listeners
 * each receive this activity.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSummary;

import java.util.ArrayList;
import java.util.List;

public class Page_ZhangjieMSSub extends Activity {
	
	private ListView groupListView; //一级列表
	private ListView childListView; //二级列表
	
	GroupItemAdapter groupAdapter = null;
	SectionItemAdapter childAdapter = null;
	
	List<ExamSummary> topClasses;						//一级分类列表
	List<ExamSummary> childClasses;					//二级分类列表			
	
	/**
	 * Both queries filter by this id, and the synthetic "all questions" entry carries it.
	 */
	int bankId=500546;
	int parentClassId=4;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_zhangjiesub);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The starting intent must carry extras with a "name" string; otherwise bundle is null and
		// the next line throws.
		Bundle bundle = this.getIntent().getExtras();
		String name = bundle.getString("name");
		((TextView) findViewById(R.id.class_name)).setText(name);
		
		Cursor cursor = null;
		
		//准备一级分类列表
		topClasses = new ArrayList();
		
		try {
		// Reads the top-level rows in ascending id order. A query failure is swallowed and leaves
		// topClasses empty or partly filled.
		cursor = AppGlobals.database.rawQuery("select * from mianshiclass where fatherclassid="+7+" and bankid="+bankId+" order by id asc", null);
			if (cursor.moveToFirst()) {
				do {
					ExamSummary pcl=new ExamSummary();								
					pcl.setTitle(cursor.getString(cursor
							.getColumnIndex("title")));
					pcl.setBankId(cursor.getInt(cursor.getColumnIndex("bankid")));
					pcl.setClassId(cursor.getInt(cursor.getColumnIndex("classid")));
					pcl.setNum(cursor.getInt(cursor.getColumnIndex("num")));
					pcl.setHasChild(cursor.getInt(cursor.getColumnIndex("haschild")));
					topClasses.add(pcl);
				} while (cursor.moveToNext());
			}
			if (cursor != null)
                cursor.close();
		} catch (Exception ex) {
		}
		
		groupListView = (ListView) findViewById(R.id.list_group);
		groupListView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		try {
			// If construction throws, groupAdapter stays null and the list shows nothing.
			groupAdapter = new GroupItemAdapter(this, this, topClasses);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		groupListView.setAdapter(groupAdapter);
		
		groupListView
				.setOnItemClickListener(new MssubItemClickListener(this));
		
		childClasses = new ArrayList();
		// loadChildClasses reads topClasses.get(index), so it is only called when at least one
		// top-level entry exists; otherwise the child list starts empty.
		if (topClasses.size() > 0) {
			loadChildClasses(0);
		}

		childListView = (ListView) findViewById(R.id.list_child);

		try {
			childAdapter = new SectionItemAdapter(this, this, childClasses);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		childListView.setAdapter(childAdapter);
		childListView
				.setOnItemClickListener(new MssubPracticeItemClickListener(this));
		
		ImageButton backButton = (ImageButton) findViewById(R.id.ImageButton_back);
		backButton.setOnClickListener(new MssubBackClickListener(this));
	}
	
	//读取另外一级分类列表
	public void loadChildClasses(int parentId) {
		// parentId is an index into topClasses, not a class id: index 2 uses the third top-level
		// entry's classid as the fatherclassid. The list always starts with a synthetic entry that
		// carries the parent's classid and num with haschild 0, so it stands for the whole parent
		// category.
		childClasses.clear();
		ExamSummary mss=new ExamSummary();
		mss.setTitle("全部试题");
		mss.setBankId(bankId);
		mss.setClassId(((ExamSummary)topClasses.get(parentId)).getClassId());
		mss.setNum(((ExamSummary)topClasses.get(parentId)).getNum());
		mss.setHasChild(0);
		childClasses.add(mss);
		
		Cursor cursor = null;				
		
		try {	
			// Appends the child rows after the synthetic entry, in ascending id order.
			cursor = AppGlobals.database.rawQuery("select * from mianshiclass where fatherclassid="+((ExamSummary)topClasses.get(parentId)).getClassId()+" and bankid="+bankId+" order by id asc", null);
			if (cursor.moveToFirst()) {
				do {
					ExamSummary pc=new ExamSummary();
					pc.setTitle(cursor.getString(cursor
							.getColumnIndex("title")));
					pc.setBankId(cursor.getInt(cursor.getColumnIndex("bankid")));
					pc.setClassId(cursor.getInt(cursor.getColumnIndex("classid")));
					pc.setNum(cursor.getInt(cursor.getColumnIndex("num")));
					pc.setHasChild(cursor.getInt(cursor.getColumnIndex("haschild")));
					childClasses.add(pc);
				} while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first press of the back key finishes the activity and plays a slide-out animation.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			this.onDestroy();
			this.overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
		}
		return false;
	}

}
