/*
 * Handles a tap on the first option. Modes 3 and 4 treat the tap as a toggle: the button's
 * long-clickable flag flips and its drawable switches between btn_radio_s and optionDrawables[0],
 * with grading left to MultiChoiceSubmitListener. Other modes take the tap as the final answer 1:
 * answered, chosenAnswers and saveAnswer are all updated first. If 1 is correct, the button shows
 * btn_radio_y and message 1 for the next index is queued after 500 ms. Otherwise the button shows
 * btn_radio_n and the explanation layout opens. Answered questions ignore further taps.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

class TopicFavOptionOneClickListener implements View.OnClickListener {
    final Page_TopicFav page;
    private final int mode;
    /**
     * The question's correct option; only the value 1 counts as a hit here.
     */
    private final int correct;
    private final LinearLayout layout;
    /**
     * Pooled item view index used to find the scroll and content views after a miss.
     */
    private final int layoutIndex;

    TopicFavOptionOneClickListener(Page_TopicFav favPage, int questionMode, int correctAnswer, LinearLayout explainLayout,
                            int itemIndex) {
        page = favPage;
        mode = questionMode;
        correct = correctAnswer;
        layout = explainLayout;
        layoutIndex = itemIndex;
    }

    public void onClick(View v) {
        // answered is indexed by currentIndex, not by the question this button was built for.
        if (!page.answered[page.currentIndex]) {
            if (mode == 3 || mode == 4) {
                // A marked button is unmarked back to optionDrawables[0]; an unmarked one gets
                // btn_radio_s.
                if (((RadioButton) v).isLongClickable()) {
                    ((RadioButton) v).setLongClickable(false);
                    ((RadioButton) v).setButtonDrawable(page.optionDrawables[0]);
                } else {
                    ((RadioButton) v).setLongClickable(true);
                    ((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
                }
            } else {
                // Recorded before grading, so a second tap is blocked even while the next-page
                // message is pending.
                page.answered[page.currentIndex] = true;
                page.chosenAnswers[page.currentIndex] = 1;
                page.saveAnswer(page.topics.get(page.currentIndex).getSource(), 1,
                        page.topics.get(page.currentIndex).getRowId());

                if (correct == 1) {

                    ((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_y);
                    // Auto-advance only runs below the last index; on the last question a toast is
                    // shown instead.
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
                    // The explanation opens only on a miss, and the tapped button alone shows
                    // btn_radio_n.
                    layout.setVisibility(View.VISIBLE);

                    page.postAfterLayout(
                            (ScrollView) page.itemViews[layoutIndex].findViewById(R.id.SCROLL),
                            (LinearLayout) page.itemViews[layoutIndex].findViewById(R.id.contentall));

                }
            }
        }
    }
}
