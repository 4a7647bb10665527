/*
 * Handler for the question page that receives messages from the loader and the answer listeners.
 * Message 1 turns the pager to the index in arg1. Message 101 shows a points toast built from arg1
 * and arg2. Message 262 is posted by QuestionLoader when loading ends; it hides the progress bar
 * and builds the pager at the index in arg1.
 */
package com.solnerel.kaoshi.sifa;

import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class PageHandler extends Handler {
    final Page_Topic page;

    PageHandler(Page_Topic topic) {
        this.page = topic;
    }

    @Override
    public void handleMessage(Message msg) {
        int targetPage;
        switch (msg.what) {
            // When practiceMode is a multiple of 10 or questionIndex is 100 or more, the pager
            // turns at once; otherwise a query on the answered rows of the table runs first, and
            // any exception from it is ignored before the same turn.
            case 1:
                // msg.arg1 是下一题的 pageIndex
                if (AppGlobals.practiceMode % 10 == 0 || AppGlobals.questionIndex >= 100) {
                    page.viewPager.setCurrentItem(msg.arg1);
                    return;
                }
                try {
                    Cursor countCursor = AppGlobals.database.rawQuery(
                            "select * from " + page.tableName + " where myanswer<>-1", null);
                    countCursor.getCount();

                    if (countCursor != null) {
                        countCursor.close();
                    }
                } catch (Exception e) {
                }
                page.viewPager.setCurrentItem(msg.arg1);
                break;

            case 101:
                page.showToast("恭喜您！《司法考试宝典》已经成功赚取了"
                        + msg.arg1 + "个积分，目前总积分为："
                        + msg.arg2 + "分！");
                break;

            case 262:
                page.progressBar.setVisibility(View.GONE);
                page.titleView = (TextView) page.findViewById(R.id.pages);
                targetPage = msg.arg1;
                // An index outside 0 to questionCount-1 returns without building the pager; with
                // zero questions, every index stops here.
                if (targetPage < 0 || targetPage >= page.questionCount) {
                    return;
                }
                // Mode 3 always starts at the first question and ignores the saved index; other
                // modes show a 1-based title, so index 4 of 120 reads 5/120.
                if (page.mode != 3) {
                    page.initViewPager(targetPage);
                    page.bindQuestion(targetPage);
                    page.titleView.setText((targetPage + 1) + "/" + page.questionCount);
                } else {
                    page.initViewPager(0);
                    page.bindQuestion(0);
                    page.titleView.setText("1/" + page.questionCount);
                }
                break;
        }
    }
}
