/*
 * Builds a randomized exam paper from the database into the shared exam.questions list, then posts
 * exam.loadedMessage to the exam's handler after 50 ms. It picks up to four random quesid values
 * from fenxiid for grouped questions. It then adds up to 50 random mode 1 questions worth 1 point
 * each, and enough mode 3 questions worth 2 points each to bring the tally near 150. The grouped
 * rows are appended last, and every query filters with exam.whereClause.
 */
package com.solnerel.kaoshi.sifa;

import android.database.Cursor;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.solnerel.kaoshi.data.ExamQuestion;

class ExamLoadTask implements Runnable {

	final Page_Exam3 exam;

	ExamLoadTask(Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public void run() {
		// ids becomes an OR list such as quesid=7 or quesid=12, which the grouped query uses as
		// its filter.
		String ids = "";
		List<ExamQuestion> questions2 = new ArrayList<ExamQuestion>();

		Cursor cursor = null;
		Cursor cursor2 = null;
		try {

			// Errors in this block are swallowed, leaving ids with whatever was built so far.
			cursor = AppGlobals.database.rawQuery(
					"select * from fenxiid where " + exam.whereClause
							+ " order BY RANDOM() limit 4", null);

			if (cursor.moveToFirst()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					if (i == 0)
						ids += "quesid="
								+ cursor.getInt(cursor
										.getColumnIndex("quesid"));
					else
						ids += " or quesid="
								+ cursor.getInt(cursor
										.getColumnIndex("quesid"));

					cursor.moveToNext();
				}
			}

			if (cursor != null) {
				cursor.close();
				cursor = null;
			}

		} catch (Exception e) {
		}

		try {

			// With no ids the condition becomes (0), which is false, so no grouped rows load. Mode
			// 5 rows are excluded, and quesid order keeps the rows of one group adjacent.
			cursor = AppGlobals.database.rawQuery("select * from exam where ("
					+ (ids.length() == 0 ? "0" : ids) + ") and " + exam.whereClause
					+ " and mode<>5 order BY quesid asc", null);

			// count tallies points: 2 for each grouped row and 1 for each mode 1 row.
			int count = 0;

			if (cursor.moveToFirst()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					ExamQuestion q = new ExamQuestion();

					q.setRowId(cursor.getInt(cursor.getColumnIndex("id")));
					q.setQuesId(cursor.getInt(cursor.getColumnIndex("quesid")));
					q.setMode(cursor.getInt(cursor.getColumnIndex("mode")));
					q.setTopQuestion(cursor.getString(cursor
							.getColumnIndex("topquestion")));
					q.setQuestion(cursor.getString(cursor
							.getColumnIndex("question")));
					q.setAnswer2(cursor.getString(cursor
							.getColumnIndex("answer2")));
					q.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
					q.setZhangjie(cursor.getInt(cursor.getColumnIndex("zhangjie")));
					q.setExplan(cursor.getString(cursor.getColumnIndex("explan")));
					q.setAnswerA(cursor.getString(cursor.getColumnIndex("qa")));
					// Only the qb column passes through exam.decryptor; the other option columns
					// are stored as read.
					q.setAnswerB(exam.decryptor.decryptString(cursor
							.getString(cursor.getColumnIndex("qb"))));
					q.setAnswerC(cursor.getString(cursor.getColumnIndex("qc")));
					q.setAnswerD(cursor.getString(cursor.getColumnIndex("qd")));
					q.setScore(2);
					q.setMyAnswer(-1);
					questions2.add(q);
					cursor.moveToNext();
					count += 2;
				}
			}
			// Grouped rows wait in questions2 and are appended after the mode 1 and mode 3 rows.
			cursor.close();

			cursor2 = AppGlobals.database.rawQuery("select * from exam where "
					+ exam.whereClause
					+ " and  mode = 1 and topquestion is null order BY RANDOM() LIMIT 50",
					null);

			// xianshi is fixed at 10, which makes the target in the mode 3 limit 100 + 10 * 5 =
			// 150 points.
			int xianshi = 10;

			if (cursor2.moveToFirst()) {
				for (int i = 0; i < cursor2.getCount(); i++) {

					ExamQuestion q = new ExamQuestion();

					q.setRowId(cursor2.getInt(cursor2.getColumnIndex("id")));
					q.setQuesId(cursor2.getInt(cursor2.getColumnIndex("quesid")));
					q.setMode(cursor2.getInt(cursor2.getColumnIndex("mode")));
					q.setTopQuestion(cursor2.getString(cursor2
							.getColumnIndex("topquestion")));
					q.setQuestion(cursor2.getString(cursor2
							.getColumnIndex("question")));
					q.setAnswer2(cursor2.getString(cursor2
							.getColumnIndex("answer2")));
					q.setAnswer(cursor2.getInt(cursor2.getColumnIndex("answer")));
					q.setZhangjie(cursor2.getInt(cursor2.getColumnIndex("zhangjie")));
					q.setExplan(cursor2.getString(cursor2.getColumnIndex("explan")));
					q.setAnswerA(cursor2.getString(cursor2.getColumnIndex("qa")));
					q.setAnswerB(exam.decryptor.decryptString(cursor2
							.getString(cursor2.getColumnIndex("qb"))));
					q.setAnswerC(cursor2.getString(cursor2.getColumnIndex("qc")));
					q.setAnswerD(cursor2.getString(cursor2.getColumnIndex("qd")));
					q.setScore(1);
					q.setMyAnswer(-1);
					exam.questions.add(q);
					cursor2.moveToNext();
					count += 1;
				}

			}
			cursor2.close();

			// Mode 3 rows fill the gap at 2 points each. For example, 10 grouped rows (20 points)
			// plus 50 mode 1 rows (70 points) give LIMIT (150 - 70) / 2 = 40, which reaches 150;
			// integer division drops an odd leftover point.
			cursor2 = AppGlobals.database
					.rawQuery(
							"select * from exam where "
									+ exam.whereClause
									+ " and  mode = 3 and topquestion is null order BY RANDOM() LIMIT "
									+ ((100 + xianshi * 5 - count) / 2), null);

			List<ExamQuestion> questions2tmp = new ArrayList<ExamQuestion>();

			if (cursor2.moveToFirst()) {
				for (int i = 0; i < cursor2.getCount(); i++) {
					ExamQuestion q = new ExamQuestion();

					q.setRowId(cursor2.getInt(cursor2.getColumnIndex("id")));
					q.setQuesId(cursor2.getInt(cursor2.getColumnIndex("quesid")));
					q.setMode(cursor2.getInt(cursor2.getColumnIndex("mode")));
					q.setTopQuestion(cursor2.getString(cursor2
							.getColumnIndex("topquestion")));
					q.setQuestion(cursor2.getString(cursor2
							.getColumnIndex("question")));
					q.setAnswer2(cursor2.getString(cursor2
							.getColumnIndex("answer2")));
					q.setAnswer(cursor2.getInt(cursor2.getColumnIndex("answer")));
					q.setZhangjie(cursor2.getInt(cursor2.getColumnIndex("zhangjie")));
					q.setExplan(cursor2.getString(cursor2.getColumnIndex("explan")));
					q.setAnswerA(cursor2.getString(cursor2.getColumnIndex("qa")));
					q.setAnswerB(exam.decryptor.decryptString(cursor2
							.getString(cursor2.getColumnIndex("qb"))));
					q.setAnswerC(cursor2.getString(cursor2.getColumnIndex("qc")));
					q.setAnswerD(cursor2.getString(cursor2.getColumnIndex("qd")));
					q.setScore(2);
					q.setMyAnswer(-1);
					questions2tmp.add(q);
					cursor2.moveToNext();
				}
			}

			// After anything already in the list, the order is mode 1 rows, then mode 3 rows, then
			// grouped rows.
			exam.questions.addAll(questions2tmp);

			exam.questions.addAll(questions2);

			// The listeners advance only while currentIndex < questionCount - 1.
			exam.questionCount = exam.questions.size();

			if (cursor2 != null) {
				cursor2.close();
				cursor2 = null;
			}
		} catch (Exception e) {

		}

		// The loaded message is sent even if the second try failed, in which case the list may be
		// partial and questionCount left unchanged.
		Message msg = new Message();
		msg.what = exam.loadedMessage;
		exam.handler.sendMessageDelayed(msg, 50);

	}
}
