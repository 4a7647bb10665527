/*
 * Fills the question page's per-question state from the SQLite database, then hands the result to
 * the page handler. For the "全部试题" category it first collects the chapter's child class ids into
 * an OR clause. It then runs one query chosen by page.mode, sets questionCount, and fills fresh
 * questionIds, selectedAnswers, favFlags and submitted arrays row by row. Outside modes 6 and -1
 * it reads the saved page index for the chapter and bank. It finally posts message 262 with that
 * index, and PageHandler builds the pager from it; the arrays are therefore filled before the
 * listeners that index them can run.
 */
package com.solnerel.kaoshi.sifa;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Message;

class QuestionLoader implements Runnable {

    final Page_Topic page;

    QuestionLoader(Page_Topic topic) {
        this.page = topic;
    }

    @Override
    public void run() {
        Cursor cursor = null;
        // Stays empty unless the category matches and the class query returns rows.
        String classWhereClause = "";

        if (page.categoryName.equals("全部试题")) {
            try {
                Cursor classCursor;
                // parentClass 4 reads child classes from mianshiclass, and any other value reads
                // them from class.
                if (page.parentClass == 4) {
                    classCursor = AppGlobals.database.rawQuery("select * from mianshiclass where fatherclassid="
                            + page.chapterId
                            + " and bankid="
                            + page.bankId
                            + " order by id asc", null);
                } else {
                    classCursor = AppGlobals.database.rawQuery("select * from class where fatherclassid="
                            + page.chapterId
                            + " and bankid="
                            + page.bankId
                            + " order by id asc", null);
                }

                // Children 201 and 202, in id order, give "zhangjie=201 or zhangjie=202".
                if (classCursor.moveToFirst()) {
                    for (int i = 0; i < classCursor.getCount(); i++) {
                        if (i == 0) {
                            classWhereClause = classWhereClause + "zhangjie="
                                    + classCursor.getInt(classCursor.getColumnIndex("classid"));
                        } else {
                            classWhereClause = classWhereClause + " or zhangjie="
                                    + classCursor.getInt(classCursor.getColumnIndex("classid"));
                        }
                        classCursor.moveToNext();
                    }
                }
                if (classCursor != null) {
                    classCursor.close();
                }
            } catch (Exception e) {
            }
        }

        try {
            if (page.mode == 1) {
                // Mode 1 reads 500 rows per block, with block number chapterId minus subject*100,
                // so chapterId 302 with subject 3 reads rows 1000 to 1499.
                cursor = AppGlobals.database.rawQuery("select * from "
                        + page.tableName
                        + " where "
                        + page.whereClause
                        + " order by id asc limit 500 offset "
                        + ((page.chapterId - page.subject * 100) * 500), null);
            } else if (page.mode == 2) {
                // With no child classes the condition becomes (0), which matches no rows.
                if (page.categoryName.equals("全部试题")) {
                    cursor = AppGlobals.database.rawQuery("select * from "
                            + page.tableName
                            + " where ("
                            + (classWhereClause.length() == 0 ? "0" : classWhereClause)
                            + ") and bankid="
                            + page.bankId
                            + " order by id asc", null);
                } else {
                    cursor = AppGlobals.database.rawQuery("select * from "
                            + page.tableName
                            + " where zhangjie="
                            + page.chapterId
                            + " and bankid="
                            + page.bankId
                            + " order by id asc", null);
                }
            } else if (page.mode == 3) {
                // Mode 3 draws up to 100 random rows, so the set and order differ on each load.
                cursor = AppGlobals.database.rawQuery("select * from "
                        + page.tableName
                        + " where "
                        + page.whereClause
                        + " order BY RANDOM() limit 100", null);
            } else if (page.mode == 4) {
                // Mode 4 picks a filter from the last two digits of chapterId: 12 to 15 select
                // mode 1 to 4 in that order, 16 selects rows with a topquestion, and any other
                // ending runs no query.
                if (page.chapterId % 100 == 14) {
                    cursor = AppGlobals.database.rawQuery("select * from "
                            + page.tableName
                            + " where mode=3 and ("
                            + page.whereClause
                            + ") order by id asc", null);
                } else if (page.chapterId % 100 == 15) {
                    cursor = AppGlobals.database.rawQuery("select * from "
                            + page.tableName
                            + " where mode=4 and ("
                            + page.whereClause
                            + ") order by id asc", null);
                } else if (page.chapterId % 100 == 16) {
                    cursor = AppGlobals.database.rawQuery("select * from "
                            + page.tableName
                            + " where topquestion is not null and ("
                            + page.whereClause
                            + ") order by id asc", null);
                } else if (page.chapterId % 100 == 13) {
                    cursor = AppGlobals.database.rawQuery("select * from "
                            + page.tableName
                            + " where mode=2 and ("
                            + page.whereClause
                            + ") order by id asc", null);
                } else if (page.chapterId % 100 == 12) {
                    cursor = AppGlobals.database.rawQuery("select * from "
                            + page.tableName
                            + " where mode=1 and ("
                            + page.whereClause
                            + ") order by id asc", null);
                }
            } else if (page.mode == 5) {
                cursor = AppGlobals.database.rawQuery("select * from "
                        + page.tableName
                        + " where zhangjie="
                        + page.chapterId, null);
            } else if (page.mode == 6) {
                // The search key is bound as a parameter and wrapped in % so it matches anywhere
                // in the question text, with at most 100 rows.
                cursor = AppGlobals.database.rawQuery("select * from exam where question like ? limit 100",
                        new String[] {"%" + page.key + "%"});
            } else if (page.mode == -1) {
                // Selects exam3 rows whose myanswer is not -1 and differs from answer.
                cursor = AppGlobals.database.rawQuery("select * from exam3 where answer<>myanswer AND  myanswer<>-1", null);
            } else if (page.mode == 7) {
                cursor = AppGlobals.database.rawQuery("select * from exam where mode=5 order by id asc", null);
            }

            // If no branch ran, cursor is null and this call throws into the catch below, so
            // questionCount and the arrays keep whatever they held before.
            page.questionCount = cursor.getCount();

            // The dialog only offers a way out; it is built on the main thread, and loading still
            // goes on with zero-length arrays.
            if (page.questionCount <= 0) {
                page.runOnUiThread(new Runnable() {
                    public void run() {
                new AlertDialog.Builder(page)
                        .setTitle("提示")
                        .setMessage("目前没有题目！")
                        .setPositiveButton("退出", new DialogFinishListener(QuestionLoader.this))
                        .create()
                        .show();
                    }
                });
            }

            // Fresh arrays replace earlier ones, and the loop walks rows in query order, so index
            // i in each array refers to the same row.
            page.questionIds = new int[page.questionCount];
            page.selectedAnswers = new int[page.questionCount];
            page.favFlags = new int[page.questionCount];
            page.submitted = new boolean[page.questionCount];
            if (cursor.moveToFirst()) {
                for (int i = 0; i < page.questionCount; i++) {
                    page.questionIds[i] = cursor.getInt(cursor.getColumnIndex("id"));
                    page.selectedAnswers[i] = 0;
                    page.submitted[i] = false;
                    // Only id and fav come from the row; selectedAnswers starts at 0 and submitted
                    // at false for every question, whatever myanswer holds.
                    page.favFlags[i] = cursor.getInt(cursor.getColumnIndex("fav"));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
        } finally {
            // Closed in finally so the cursor is released even when a query or column lookup
            // throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Modes 6 and -1 skip the saved position, so pageIndex keeps its existing value.
        if (page.mode != 6 && page.mode != -1) {
            try {
                Cursor saveCursor = AppGlobals.database.rawQuery("select * from save3 where zhangjieid="
                        + page.chapterId
                        + " and bankid="
                        + page.bankId, null);
                // With no save3 row for this chapter and bank, pageIndex is left unchanged.
                if (saveCursor.moveToFirst()) {
                    page.pageIndex = saveCursor.getInt(saveCursor.getColumnIndex("pageid"));
                }
                if (saveCursor != null) {
                    saveCursor.close();
                }
            } catch (Exception e) {
            }
        }

        Message msg = new Message();
        msg.what = 262;
        msg.arg1 = page.pageIndex;
        // The page handler receives the index after 50 ms and range-checks it before building the
        // pager.
        page.handler.sendMessageDelayed(msg, 50L);
    }
}
