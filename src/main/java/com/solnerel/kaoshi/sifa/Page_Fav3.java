/*
 * Lists favourite questions for one category, whose id comes from the "id" extra and is stored in
 * categoryId. onCreate creates a FavHandler and then starts a FavLoader on a new thread, handing
 * both this activity so they can reach items, handler and the other package-private fields.
 * updateFavorite writes a "fav" value into one row of a named table in the shared AppGlobals
 * database.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSection;

import java.util.ArrayList;
import java.util.List;

public class Page_Fav3 extends Activity {
	List<ExamSection> items;
	boolean loading = false;
	ListView listView;
	int categoryId;
	TextView classtitle;
	final int maxCount = 2 * 131;
	Handler handler;
	TopicListAdapter adapter = null;
	
	private static byte[] sampleBytes={1,2,3,4,5,6,7,8};
 
	/**
	 * The WHERE clause is built by appending the id. The method returns true when the update
	 * changed at least one row, so an id with no matching row gives false.
	 */
	public boolean updateFavorite(String tableName,int favvalue,int id) {
	      ContentValues values = new ContentValues();
	      values.put("fav", favvalue);
	      return AppGlobals.database.update(tableName, values, "id=" + id, null) > 0;
	    }
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_fav);// 加载布局
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		Bundle bundle=getIntent().getExtras();
		categoryId=bundle.getInt("id",0) ;		
		classtitle = (TextView) findViewById(R.id.class_name);
		Button button =(Button)findViewById(R.id.delall);
		items = new ArrayList();
			
		// handler is assigned before the loader thread starts, so it is already set for any code
		// that thread runs.
		handler = new FavHandler(this);
		new Thread(new FavLoader(this)).start();
		
		// 关闭此页并返回上级
		ImageButton btnBackToplevel = (ImageButton) findViewById(R.id.ImageButton_back);
		btnBackToplevel.setOnClickListener(new FavCloseListener(this));
		// Both listeners receive this activity, so they act on its fields rather than on copies.
		button.setOnClickListener(new FavClearListener(this));
	}

	
	//监听Back键点击事件
		@Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Only the first Back press event is handled; auto-repeats while the key is held are
	        // ignored.
	        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        	 finish();
	             onDestroy();
	        }
	 	   return false;
	    }
	   
		}
