/*
 * Searches the exam table on a background thread for questions containing page.keyword, stopping
 * at 100 rows. Each hit is added to page.items with the question as label and id as first. The
 * cursor is closed in finally, then message 262 is posted with a 50 ms delay for SearchHandler.
 */
package com.solnerel.kaoshi.sifa;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.ExamSection;

class SearchRunnable implements Runnable {	
	final Page_Search page;
	
	SearchRunnable(Page_Search page) {
		this.page = page;		
	}

	@Override
	public void run() {
		Cursor cursor=null;
		try {
			cursor = AppGlobals.database.rawQuery(
					"select * from exam where question like ? limit 100",
					new String[] { "%" + page.keyword + "%" });
			if (cursor.moveToFirst()) {
				do {
					ExamSection eSection = new ExamSection();
					String title = cursor.getString(cursor
							.getColumnIndex("question"));
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					eSection.setLabel(title);
					eSection.setFirst(id);					
					page.items.add(eSection);
				} while (cursor.moveToNext());	
			}
		} finally {
			// Make sure to close the cursor
			try {					
				if(cursor!=null)
					cursor.close();
			} catch (Exception e) {
			}
		}			
		// This is reached only if the query did not throw; an exception leaves run after the
		// cursor is closed, and nothing is posted.
		Message msg = new Message();
		msg.what = 262;
		page.handler.sendMessageDelayed(msg, 50);
	}
}
