/*
 * Handles a tap on option A of the current Page_TopicWrong question. For types 3 and 4 a tap only
 * toggles a selection mark, which MultiChoiceClickListener reads back on submit. For other types
 * the first tap locks the question, records answer 1 in the activity and through saveAnswer, then
 * either queues the next question or reveals the explanation.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

// A选项
class ChoiceAClickListener implements View.OnClickListener {
	final Page_TopicWrong	activity;
	private final int	type;
	private final int	ans;
	private final LinearLayout	exp;
	private final int	pos;

	ChoiceAClickListener(final Page_TopicWrong page_TopicWrong, final int type, final int ans, final LinearLayout exp, final int pos) {
		activity = page_TopicWrong;
		this.type = type;
		this.ans = ans;
		this.exp = exp;
		this.pos = pos;
	}

	public void onClick(final View v) {
		// Once the current question is answered, every option tap is ignored.
		if (!activity.answered[activity.currentPosition]) {
			if (type == 3 || type == 4) { // 多选的情况
				// The long-clickable flag stores whether option A is selected; deselecting
				// restores radioDrawables[0].
				if (((RadioButton) v).isLongClickable()) {
					((RadioButton) v).setLongClickable(false);
					((RadioButton) v).setButtonDrawable(activity.radioDrawables[0]);
				} else {
					((RadioButton) v).setLongClickable(true);
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
				}
			} else {
				activity.answered[activity.currentPosition] = true;
				activity.userAnswers[activity.currentPosition] = 1;
				activity.saveAnswer(1,activity.currentPosition); // 记录这题的答案
				if (ans == 1) {
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_y);
					if (activity.currentPosition < activity.totalCount -1) {
						final Message msg = new Message();
						msg.what = 1;
						msg.arg1 = activity.currentPosition + 1;
						// arg1 carries the next index and is delivered after 500 ms; on the last
						// question only a toast appears.
						activity.handler.sendMessageDelayed(msg, 500);
					} else {
						activity.showToast("已经是最后一页了");
					}
				} else {
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_n);
					exp.setVisibility(View.VISIBLE);
					activity.scrollAfterLayout((ScrollView) activity.pageItems[pos].findViewById(R.id.SCROLL), (LinearLayout) activity.pageItems[pos].findViewById(R.id.contentall));
				}
			}
		}
	}
}
