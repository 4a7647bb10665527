/*
 * Handles a tap on the fourth option. In modes 3 and 4 the tap only toggles the button's mark,
 * held in its long-clickable flag, which MultiChoiceSubmitListener later reads; grading waits for
 * the submit button. In any other mode the tap is the answer: 4 is recorded in answered, in
 * chosenAnswers and through saveAnswer. A right answer turns the button green and queues message 1
 * for the next index after 500 ms. A wrong one marks the button and reveals the explanation. Once
 * the current question is answered, taps do nothing.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

class TopicFavOptionFourClickListener implements View.OnClickListener {
    final Page_TopicFav page;
    private final int mode;
    /**
     * Compared with the fixed option number 4.
     */
    private final int correct;
    private final LinearLayout layout;
    /**
     * Index into page.itemViews whose scroll and content views are passed to postAfterLayout.
     */
    private final int layoutIndex;

    TopicFavOptionFourClickListener(Page_TopicFav favPage, int questionMode, int correctAnswer, LinearLayout explainLayout,
                             int itemIndex) {
        page = favPage;
        mode = questionMode;
        correct = correctAnswer;
        layout = explainLayout;
        layoutIndex = itemIndex;
    }

    public void onClick(View v) {
        // This guard also stops toggling once a multi-select answer has been submitted.
        if (!page.answered[page.currentIndex]) {
            if (mode == 3 || mode == 4) {
                // The long-clickable flag doubles as the selected mark; unmarking restores
                // optionDrawables[3], the fourth option's normal look.
                if (((RadioButton) v).isLongClickable()) {
                    ((RadioButton) v).setLongClickable(false);
                    ((RadioButton) v).setButtonDrawable(page.optionDrawables[3]);
                } else {
                    ((RadioButton) v).setLongClickable(true);
                    ((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
                }
            } else {
                page.answered[page.currentIndex] = true;
                page.chosenAnswers[page.currentIndex] = 4;
                // Source and row id come from the topic at currentIndex, so the answer is stored
                // against that question's row.
                page.saveAnswer(page.topics.get(page.currentIndex).getSource(), 4,
                        page.topics.get(page.currentIndex).getRowId());

                if (correct == 4) {

                    ((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_y);
                    // On the last question no message is sent, so the pager stays put.
                    if (page.currentIndex < page.topicCount - 1) {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = page.currentIndex + 1;
                        page.handler.sendMessageDelayed(msg, 500);
                    } else {
                        page.showToast("已经是最后一页了");
                    }
                } else {
                    ((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_n);
                    // On a miss only the tapped button is marked; the correct option is not
                    // highlighted here.
                    layout.setVisibility(View.VISIBLE);
                    page.postAfterLayout(
                            (ScrollView) page.itemViews[layoutIndex].findViewById(R.id.SCROLL),
                            (LinearLayout) page.itemViews[layoutIndex].findViewById(R.id.contentall));
                }
            }
        }
    }
}
