/*
 * Builds the wrong-answer list for Page_TopicWrong from the exam and zhenti tables, keeping rows
 * whose myanswer is set (not -1) and differs from answer. Exam rows fill the per-question arrays
 * first and zhenti rows follow, so an index below examCount is an exam row. The arrays are sized
 * to the combined count, then message 262 with arg1 0 is posted after 50 ms so the activity can
 * display position 0.
 */
package com.solnerel.kaoshi.sifa;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Message;

// 从数据库初始化考试数据
class LoadQuestionsTask implements Runnable {
	final Page_TopicWrong activity;

	LoadQuestionsTask(final Page_TopicWrong page_TopicWrong) {
		activity = page_TopicWrong;
	}

	public void run() {
		Cursor c = null, d = null;// 声明对象
		boolean flagexam = true, flagplan = true;
		try {	
			c = AppGlobals.database.rawQuery("select * from exam where answer<>myanswer AND  myanswer<>-1", null);
			activity.examCount = c.getCount();
			// 从zhenti中查询
			d = AppGlobals.database.rawQuery("select * from zhenti where answer<>myanswer AND  myanswer<>-1", null);
			activity.extraCount = d.getCount();
		    activity.totalCount = activity.examCount + activity.extraCount;
			// With no rows the dialog is shown on the main thread, and the arrays are still built
			// with length 0 and message 262 is still sent.
			if (activity.totalCount <= 0) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
				 new AlertDialog.Builder(activity)
				 .setTitle("提示")
				 .setMessage("目前没有题目！")
				 .setPositiveButton("退出", new TopicWrongFinishDialogListener(LoadQuestionsTask.this))
				 .create().show();
					}
				});
			}
			activity.topicIds = new int[activity.totalCount];
			activity.userAnswers = new int[activity.totalCount];
			activity.favFlags = new int[activity.totalCount];
			activity.answered = new boolean[activity.totalCount];

			flagplan = d.moveToFirst();
			flagexam = c.moveToFirst();

			// With 3 exam rows and 2 zhenti rows, totalCount is 5: indexes 0 to 2 read from c, and
			// 3 to 4 read from d.
			if (flagexam == true || flagplan == true) {// flagexam或flagplan存在时循环遍历初始化题目对象
				for (int i = 0; i < activity.totalCount; i++) {
					if (i < activity.examCount) {
						activity.topicIds[i] = c.getInt(c.getColumnIndex("id")); // 获取本题在题库中的顺序号
						activity.favFlags[i] = c.getInt(c.getColumnIndex("fav"));
						c.moveToNext();
					} else {
						activity.topicIds[i] = d.getInt(c.getColumnIndex("id")); // 获取本题在题库中的顺序号
						activity.favFlags[i] = d.getInt(c.getColumnIndex("fav"));
						d.moveToNext();
					}
					// Every question starts unanswered, with user answer 0.
					activity.userAnswers[i] = 0;
					activity.answered[i] = false;
				}
			}
		} catch (Exception e) {
		} finally {
			// Exceptions from the queries or reads are caught above, so both cursors are closed
			// here and the display message below is still sent.
			if (c != null) {
				c.close();
			}
			if (d != null) {
				d.close();
			}
		}
		
		

		// 显示
		Message msg = new Message();
		msg.what = 262;
		msg.arg1 = 0;
		activity.handler.sendMessageDelayed(msg, 50);
	}
}
