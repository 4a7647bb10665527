/*
 * Handles the submit button for questions where several options can be marked before answering.
 * The per-option listeners flag a chosen option by making its button long-clickable, and this
 * handler reads those flags and packs the chosen positions into one decimal number. It stores that
 * number in the page's per-question arrays and saves it with saveMyAnswer. A wrong answer
 * highlights every correct option and opens the explanation, while a right one asks the page
 * handler to turn to the next question.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

class AnswerSubmitListener implements View.OnClickListener {
    final Page_Topic page;
    private final int answerType;
    private final RadioButton[] optionButtons;
    private final int correctAnswer;
    private final LinearLayout explainLayout;
    private final int pageIndex;

    AnswerSubmitListener(Page_Topic topic, int type, RadioButton[] buttons, int correct, LinearLayout explain, int pageIdx) {
        this.page = topic;
        this.answerType = type;
        this.optionButtons = buttons;
        this.correctAnswer = correct;
        this.explainLayout = explain;
        this.pageIndex = pageIdx;
    }

    @Override
    public void onClick(View view) {
        // Type 5 only reveals the explanation panel of the visible item view, and nothing is
        // recorded; the view slot is currentIndex modulo pageSize, so with pageSize 3, question 7
        // uses slot 1.
        if (answerType == 5) {
            ((LinearLayout) this.page.itemViews[this.page.currentIndex % this.page.pageSize]
                    .findViewById(R.id.exp)).setVisibility(View.VISIBLE);
            return;
        }

        // A question is answered at most once; taps after submission do nothing.
        if (this.page.submitted[this.page.currentIndex]) {
            return;
        }

        // Digits are appended in option order, so marking options 1, 3 and 4 gives "134", and the
        // correct answer is compared in the same form.
        String selectedAnswer = "";
        if (optionButtons[0].isLongClickable()) {
            selectedAnswer = selectedAnswer + "1";
        }
        if (optionButtons[1].isLongClickable()) {
            selectedAnswer = selectedAnswer + "2";
        }
        if (optionButtons[2].isLongClickable()) {
            selectedAnswer = selectedAnswer + "3";
        }
        if (optionButtons[3].isLongClickable()) {
            selectedAnswer = selectedAnswer + "4";
        }

        if ("".equals(selectedAnswer)) {
            this.page.showToast("请选择答案后再提交！");
            return;
        }

        // At most four digits from 1 to 4 can be present, so the value always fits an int.
        int selectedValue = Integer.valueOf(selectedAnswer);
        this.page.submitted[this.page.currentIndex] = true;
        this.page.selectedAnswers[this.page.currentIndex] = selectedValue;
        this.page.saveMyAnswer(this.page.tableName, selectedValue, this.page.questionIds[this.page.currentIndex]);

        if (correctAnswer != selectedValue) {
            // The correct value is split into its four decimal digits, so 134 gives 0, 1, 3, 4;
            // zero digits are skipped and each other digit d highlights button d-1.
            int[] correctDigits = new int[4];
            correctDigits[0] = correctAnswer / 1000;
            correctDigits[1] = correctAnswer % 1000 / 100;
            correctDigits[2] = correctAnswer % 100 / 10;
            correctDigits[3] = correctAnswer % 10;

            for (int i = 0; i < 4; i++) {
                if (correctDigits[i] <= 0) {
                    continue;
                }
                optionButtons[correctDigits[i] - 1].setButtonDrawable(R.drawable.btn_radio_y);
            }
            explainLayout.setVisibility(View.VISIBLE);
            this.page.scrollIntoView((ScrollView) this.page.itemViews[pageIndex].findViewById(R.id.SCROLL),
                    (LinearLayout) this.page.itemViews[pageIndex].findViewById(R.id.contentall));
        } else if (this.page.currentIndex < this.page.questionCount - 1) {
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 1 + this.page.currentIndex;
            // The handler's message 1 turns the pager to arg1, the next question index, half a
            // second later so the result stays visible briefly.
            this.page.handler.sendMessageDelayed(msg, 500L);
        } else {
            this.page.showToast("已经是最后一页了");
        }
    }
}
