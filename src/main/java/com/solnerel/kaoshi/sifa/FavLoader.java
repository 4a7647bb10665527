/*
 * Loads favourited questions on a background thread. Rows with fav=1 from exam and then zhenti are
 * appended to page.items as ExamSection objects, with the question as label, id as first, and 1 or
 * 2 as second to tag the source table, which FavClearListener reads. Each query has its own try,
 * so a failure in one table skips only that table's remaining rows.
 */
package com.solnerel.kaoshi.sifa;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.ExamSection;

class FavLoader implements Runnable {
	final Page_Fav3 page;

	FavLoader(Page_Fav3 page) {
		this.page = page;
	}

	@Override
	public void run() {
		Cursor cursor;
		try {
			cursor = AppGlobals.database.rawQuery("select * from exam where fav=1", null);
			if (cursor.moveToFirst()) {					
				do {
					ExamSection eSection = new ExamSection();
					String title=cursor.getString(cursor.getColumnIndex("question"));  
					int id=cursor.getInt(cursor.getColumnIndex("id"));
					eSection.setLabel(title);
					eSection.setFirst(id);	
					eSection.setSecond(1);
					page.items.add(eSection);
					}while(cursor.moveToNext());	
				}				
			if(cursor!=null)
				cursor.close();
					
		} catch (Exception e) {
		}
		try {
			cursor = AppGlobals.database.rawQuery("select * from zhenti where fav=1", null);
			if (cursor.moveToFirst()) {					
				do {
					ExamSection eSection = new ExamSection();
					String title=cursor.getString(cursor.getColumnIndex("question"));  
					int id=cursor.getInt(cursor.getColumnIndex("id"));
					eSection.setLabel(title);
					eSection.setFirst(id);	
					eSection.setSecond(2);
					page.items.add(eSection);
					}while(cursor.moveToNext());	
				}				
			if(cursor!=null)
				cursor.close();
					
		} catch (Exception e) {
		}
		Message msg = new Message();
		msg.what = 262;
		// Sent even if both queries failed, so FavHandler still shows the list, which may be
		// empty; the 50 ms delay is applied by the page's handler.
		page.handler.sendMessageDelayed(msg, 50);
	}
}
