/*
 * Shows a list of exam sections read from the local database, one row per section, and opens the
 * topic page when a row is tapped. onCreateView builds the view once and caches it in rootView, so
 * loadChapters runs only on the first creation and later calls reuse the same list and adapter.
 * loadChapters fills chapterList, which the adapter and ChapterItemClickListener both read by
 * position.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solnerel.kaoshi.data.ExamSection;

import java.util.ArrayList;
import java.util.List;

public class ChapterListFragment extends Fragment {
	private View rootView;
	ListView listView;
	ChapterTitleAdapter adapter = null; //适配器
	List chapterList ;
	int chapterLimit=719;
	
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
			// Later calls skip inflation and reloading; the cached view is only detached from its
			// old parent below.
			if (rootView == null) {		      
			    rootView = inflater.inflate(R.layout.page_ke3,null);
			    chapterList = new ArrayList();
			    
			    
			    this.getActivity().getSharedPreferences("myflag", Context.MODE_PRIVATE);
				
			    loadChapters();
	 		    listView=(ListView) rootView.findViewById(R.id.itemlist);  
			    listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
	 		    if (adapter == null) {				
					try {
						adapter = new ChapterTitleAdapter(this.getActivity(),chapterList);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}				
				listView.setAdapter(adapter);	
				listView.setOnItemClickListener(new ChapterItemClickListener(this));
				
			}
			 //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
			ViewGroup parent = (ViewGroup) rootView.getParent();
	        if (parent != null) {
	            parent.removeView(rootView);
	        }
	         return rootView;
	    }
	 
	 
		
	//加载科目信息	
	public void loadChapters()
	{
		// Clearing first means a repeat call replaces the rows rather than appending duplicates.
		chapterList.clear();
		Cursor cursor = null;
		try
		{
			// Rows with fatherclassid 0 are left out, and sortid ascending fixes the order that
			// list positions map to.
			cursor = AppGlobals.database.rawQuery("select * from zhenticlass where fatherclassid<>0 order by sortid asc", null);
			// moveToFirst returns false on an empty result, which leaves chapterList empty.
			if (cursor.moveToFirst()) {
				do {					
					ExamSection oneclass= new ExamSection();
					
					oneclass.setLabel(cursor.getString(cursor.getColumnIndex("title")));
					oneclass.setFirst(cursor.getInt(cursor.getColumnIndex("classid")));
					oneclass.setSecond(cursor.getInt(cursor.getColumnIndex("num")));
					oneclass.setThird(cursor.getInt(cursor.getColumnIndex("bankid")));
					chapterList.add(oneclass);					
				} while (cursor.moveToNext());
			}
		}catch(Exception e){
		}finally{
			// The cursor is closed even when a query or column error stops the loop, and any rows
			// added before the error are kept.
			if (cursor != null) {
				cursor.close();
			}
		}
		
	}

	
	
	
	
}
