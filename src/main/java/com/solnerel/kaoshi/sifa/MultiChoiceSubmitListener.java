/*
 * Grades a multi-select answer by reading which of the four option buttons are marked and
 * concatenating their option numbers into one integer. The mark is each button's long-clickable
 * flag, which the TopicFavOption listeners toggle in modes 3 and 4. The answer is recorded in
 * answered, in chosenAnswers and through saveAnswer before it is compared with the correct value.
 * On a miss every correct option is highlighted and the explanation is revealed. On a hit, message
 * 1 for the next index is queued after 500 ms, unless the current question is the last.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

/**
 * Submit button for multi-select questions. Question mode 5 only reveals the explanation; other
 * modes grade the options the user has marked.
 */
class MultiChoiceSubmitListener implements View.OnClickListener {
    final Page_TopicFav page;
    private final int questionMode;
    /**
     * Indexed 0 to 3 for options 1 to 4, so at least four buttons are needed.
     */
    private final RadioButton[] buttons;
    /**
     * Must list option digits in ascending order to ever match; options 1 and 3 must be stored as
     * 13, not 31.
     */
    private final int correct;
    private final LinearLayout layout;
    private final int layoutIndex;

    MultiChoiceSubmitListener(Page_TopicFav favPage, int questionMode, RadioButton[] optionButtons, int correctAnswer,
                              LinearLayout explainLayout, int itemIndex) {
        page = favPage;
        this.questionMode = questionMode;
        buttons = optionButtons;
        correct = correctAnswer;
        layout = explainLayout;
        layoutIndex = itemIndex;
    }

    public void onClick(View v) {
        if (questionMode == 5) {
            // Only reveals the explanation in the pooled view at currentIndex modulo pageSize; no
            // answer is recorded and answered is not checked.
            LinearLayout expView = (LinearLayout) page.itemViews[page.currentIndex % page.pageSize].findViewById(R.id.exp);
            expView.setVisibility(View.VISIBLE);
        } else if (!page.answered[page.currentIndex]) {
            String mychoice = "";
            // Buttons are checked in order 1 to 4, so the built string is always ascending.
            if (buttons[0].isLongClickable()) {
                mychoice = mychoice + "1";
            }
            if (buttons[1].isLongClickable()) {
                mychoice = mychoice + "2";
            }
            if (buttons[2].isLongClickable()) {
                mychoice = mychoice + "3";
            }
            if (buttons[3].isLongClickable()) {
                mychoice = mychoice + "4";
            }

            // With nothing marked, answered stays false, so the user can mark options and submit
            // again.
            if ("".equals(mychoice)) {
                page.showToast("请选择答案后再提交！");
            } else {
                // For example, options 1, 2 and 4 marked give "124" and then 124.
                int choiceId = Integer.valueOf(mychoice).intValue();
                // Set before grading, so later taps on this question fall through the answered
                // guard.
                page.answered[page.currentIndex] = true;
                page.chosenAnswers[page.currentIndex] = choiceId;
                page.saveAnswer(page.topics.get(page.currentIndex).getSource(), choiceId,
                        page.topics.get(page.currentIndex).getRowId());

                // For example, correct 24 gives choiceSigns {0, 0, 2, 4}; the zero digits are
                // skipped, and buttons[1] and buttons[3] get btn_radio_y.
                if (correct != choiceId) {
                    // each decimal digit of the correct answer is one option number
                    int[] choiceSigns = new int[]{correct / 1000, correct % 1000 / 100,
                            correct % 100 / 10, correct % 10};

                    for (int i = 0; i < choiceSigns.length; i++) {
                        if (choiceSigns[i] > 0) {

                            buttons[choiceSigns[i] - 1].setButtonDrawable(R.drawable.btn_radio_y);

                        }
                    }

                    layout.setVisibility(View.VISIBLE);

                    // Scroll and content views come from the pooled item at layoutIndex, not from
                    // currentIndex.
                    page.postAfterLayout(
                            (ScrollView) page.itemViews[layoutIndex].findViewById(R.id.SCROLL),
                            (LinearLayout) page.itemViews[layoutIndex].findViewById(R.id.contentall));

                } else if (page.currentIndex < page.topicCount - 1) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = page.currentIndex + 1;
                    page.handler.sendMessageDelayed(msg, 500);
                } else {
                    // On the last question no message is sent; only a toast is shown.
                    page.showToast("已经是最后一页了");
                }
            }
        }
    }
}
