/*
 * Click handler for the fourth option button. For types other than 3 and 4, a tap answers at once:
 * it marks the question submitted, stores and saves 4, shows a right or wrong drawable, and then
 * either advances after 500 ms or opens and scrolls to the explanation. For types 3 and 4, a tap
 * only toggles the option's selected mark, which is kept in its long-clickable flag and read by
 * AnswerSubmitListener.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

class OptionFourClickListener implements View.OnClickListener {
    final Page_Topic page;
    private final int optionType;
    private final int correctOption;
    private final LinearLayout explainLayout;
    private final int pageIndex;

    OptionFourClickListener(Page_Topic topic, int type, int correct, LinearLayout explain, int pageIdx) {
        this.page = topic;
        this.optionType = type;
        this.correctOption = correct;
        this.explainLayout = explain;
        this.pageIndex = pageIdx;
    }

    @Override
    public void onClick(View view) {
        // Once the current question is submitted, taps on this option are ignored.
        if (this.page.submitted[this.page.currentIndex]) {
            return;
        }

        // Types 3 and 4 go to the toggle branch, where unselecting restores radioDrawables[3], the
        // slot matching this option.
        if (this.optionType != 3 && this.optionType != 4) {
            this.page.submitted[this.page.currentIndex] = true;
            this.page.selectedAnswers[this.page.currentIndex] = 4;
            this.page.saveMyAnswer(this.page.tableName, 4, this.page.questionIds[this.page.currentIndex]);

            if (correctOption == 4) {
                ((RadioButton) view).setButtonDrawable(R.drawable.btn_radio_y);
                // On the last question there is no next page, so only a toast is shown.
                if (this.page.currentIndex < this.page.questionCount - 1) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = 1 + this.page.currentIndex;
                    this.page.handler.sendMessageDelayed(msg, 500L);
                } else {
                    this.page.showToast("已经是最后一页了");
                }
            } else {
                ((RadioButton) view).setButtonDrawable(R.drawable.btn_radio_n);
                explainLayout.setVisibility(View.VISIBLE);
                this.page.scrollIntoView((ScrollView) this.page.itemViews[pageIndex].findViewById(R.id.SCROLL),
                        (LinearLayout) this.page.itemViews[pageIndex].findViewById(R.id.contentall));
            }
        } else if (((RadioButton) view).isLongClickable()) {
            ((RadioButton) view).setLongClickable(false);
            ((RadioButton) view).setButtonDrawable(this.page.radioDrawables[3]);
        } else {
            ((RadioButton) view).setLongClickable(true);
            ((RadioButton) view).setButtonDrawable(R.drawable.btn_radio_s);
        }
    }
}
