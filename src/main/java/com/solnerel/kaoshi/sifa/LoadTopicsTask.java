/*
 * Fills Page_TopicFav's question list by running one select on exam and then the same select on
 * zhenti. Each row becomes an ExamQuestion that is appended to page.topics, so exam rows always
 * come before zhenti rows. Each table's query sits in its own try block, so a failure in the first
 * still lets the second run, and the array sizing and handler message happen either way. The
 * answer arrays are sized only after both loops, from the final list size. The task reads
 * page.where, page.dd, page.mpage and page.handler, so these need values before run is called.
 */
package com.solnerel.kaoshi.sifa;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.ExamQuestion;

/**
 * Loads the rows matching page.where from both exam and zhenti into page.topics. It then
 * sizes the answer arrays and posts message 262 to show page.mpage.
 */
class LoadTopicsTask implements Runnable {
    /**
     * Shared page: its where, dd and handler are read, and its topics, topicCount, answered and
     * chosenAnswers are written.
     */
    final Page_TopicFav page;

    LoadTopicsTask(Page_TopicFav favPage) {
        page = favPage;
    }

    public void run() {
        try {
            // where is appended directly to the SQL, so it must start with a space or be
            // empty.
            String sql = "select * from exam" + page.where;
            // No selection arguments are passed, so any filter comes only from the where text.
            Cursor cursor = AppGlobals.database.rawQuery(sql, null);

            // An empty result makes moveToFirst false and adds nothing; otherwise the loop runs
            // getCount times, moving the cursor forward once per pass.
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    ExamQuestion topic = new ExamQuestion();

                    // Columns are looked up by name on every row; if any read throws, the rows
                    // already added from this table stay in topics and the rest are skipped.
                    topic.setRowId(cursor.getInt(cursor.getColumnIndex("id")));
                    topic.setQuesId(cursor.getInt(cursor.getColumnIndex("quesid")));
                    topic.setMode(cursor.getInt(cursor.getColumnIndex("mode")));
                    topic.setTopQuestion(cursor.getString(cursor.getColumnIndex("topquestion")));
                    topic.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                    topic.setAnswer2(cursor.getString(cursor.getColumnIndex("answer2")));
                    topic.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                    topic.setZhangjie(cursor.getInt(cursor.getColumnIndex("zhangjie")));
                    topic.setExplan(cursor.getString(cursor.getColumnIndex("explan")));

                    topic.setAnswerA(cursor.getString(cursor.getColumnIndex("qa")));
                    // Only option B goes through decryptString; A, C and D are stored as read.
                    topic.setAnswerB(page.dd.decryptString(cursor.getString(cursor.getColumnIndex("qb"))));
                    topic.setAnswerC(cursor.getString(cursor.getColumnIndex("qc")));
                    topic.setAnswerD(cursor.getString(cursor.getColumnIndex("qd")));

                    // Rows from exam get source 1 and rows from zhenti get source 2.
                    // saveAnswer uses the source to tell which table a row came from.
                    topic.setScore(1);
                    topic.setMyAnswer(-1);
                    // Unlike score and my-answer, which are fixed here, the favourite flag is
                    // taken from the row itself.
                    topic.setFav(cursor.getInt(cursor.getColumnIndex("fav")));
                    topic.setSource(1);

                    page.topics.add(topic);
                    cursor.moveToNext();
                }
            }

            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {

        }

        try {
            // The same where is applied to zhenti, which is read with the same column names and
            // appended after the exam rows.
            String sql = "select * from zhenti" + page.where;
            Cursor cursor = AppGlobals.database.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    ExamQuestion topic = new ExamQuestion();

                    topic.setRowId(cursor.getInt(cursor.getColumnIndex("id")));
                    topic.setQuesId(cursor.getInt(cursor.getColumnIndex("quesid")));
                    topic.setMode(cursor.getInt(cursor.getColumnIndex("mode")));
                    topic.setTopQuestion(cursor.getString(cursor.getColumnIndex("topquestion")));
                    topic.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                    topic.setAnswer2(cursor.getString(cursor.getColumnIndex("answer2")));
                    topic.setAnswer(cursor.getInt(cursor.getColumnIndex("answer")));
                    topic.setZhangjie(cursor.getInt(cursor.getColumnIndex("zhangjie")));
                    topic.setExplan(cursor.getString(cursor.getColumnIndex("explan")));

                    topic.setAnswerA(cursor.getString(cursor.getColumnIndex("qa")));
                    topic.setAnswerB(page.dd.decryptString(cursor.getString(cursor.getColumnIndex("qb"))));
                    topic.setAnswerC(cursor.getString(cursor.getColumnIndex("qc")));
                    topic.setAnswerD(cursor.getString(cursor.getColumnIndex("qd")));

                    topic.setScore(1);
                    topic.setMyAnswer(-1);
                    topic.setFav(cursor.getInt(cursor.getColumnIndex("fav")));
                    topic.setSource(2);

                    page.topics.add(topic);
                    cursor.moveToNext();
                }
            }

            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {

        }

        // topicCount covers both tables: 3 exam rows and 2 zhenti rows give 5, with indices 0 to 2
        // from exam and 3 to 4 from zhenti.
        page.topicCount = page.topics.size();

        // New arrays replace any earlier ones, so all prior answer state is dropped; Java already
        // starts them at false and 0, which the loop sets again.
        page.answered = new boolean[page.topicCount];
        page.chosenAnswers = new int[page.topicCount];
        for (int i = 0; i < page.topicCount; i++) {
            page.answered[i] = false;
            page.chosenAnswers[i] = 0;
        }

        // The message is built only after the arrays exist, so the handler finds answered and
        // chosenAnswers already sized to topics.
        Message msg = new Message();
        msg.what = 262;
        msg.arg1 = page.mpage;
        page.handler.sendMessageDelayed(msg, 50);
    }

}
