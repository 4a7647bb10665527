/*
 * Counts all questions, and the answered right and wrong ones, across the exam and zhenti tables
 * and adds them onto the chart's counters. It then posts MSG_PROGRESS to the chart handler after
 * 50 ms.
 */
package com.solnerel.kaoshi.sifa;

import android.database.Cursor;
import android.os.Message;

class ChartStatsTask implements Runnable{

	final Page_Chart3 chart;
	
	ChartStatsTask(Page_Chart3 chart) {
		this.chart = chart;
	}

	@Override
	public void run() {
		Cursor cursor = null;

		try {
			cursor = AppGlobals.database.rawQuery(
					"select * from exam", null);
			// Counts are added with += onto the chart fields, so each run adds to whatever they
			// already hold.
			chart.totalCount += cursor.getCount();
			cursor.close();

			cursor = AppGlobals.database.rawQuery(
					"select * from zhenti", null);
			chart.totalCount += cursor.getCount();
			cursor.close();

			// A myanswer of -1 marks an unanswered row, so such a row counts as neither wrong nor
			// right.
			cursor = AppGlobals.database.rawQuery(
					"select * from exam where answer<>myanswer AND  myanswer<>-1",
					null);
			chart.errorCount += cursor.getCount();
			cursor.close();

			cursor = AppGlobals.database.rawQuery(
					"select * from zhenti where answer<>myanswer AND  myanswer<>-1",
					null);
			chart.errorCount += cursor.getCount();
			cursor.close();

			cursor = AppGlobals.database.rawQuery(
					"select * from exam where answer=myanswer AND  myanswer<>-1",
					null);
			chart.rightCount += cursor.getCount();
			cursor.close();

			cursor = AppGlobals.database.rawQuery(
					"select * from zhenti where answer=myanswer AND  myanswer<>-1",
					null);
			chart.rightCount += cursor.getCount();

		} finally {
			// Only the last cursor is still open here. If a query throws, this closes the current
			// cursor and the exception leaves run without sending the message.
			if (cursor != null) {
				try {
					cursor.close();
					cursor = null;
				} catch (Exception ie) {
				}
			}
		}

		// MSG_PROGRESS is handled by ChartHandler on the handler's thread, which fills in the
		// views.
		Message msg = new Message();
		msg.what = chart.MSG_PROGRESS;
		chart.handler.sendMessageDelayed(msg, 50);
	}
}
