/*
 * Handles a tap on option D of the current Page_TopicWrong question. For types 3 and 4 a tap only
 * toggles a selection mark that MultiChoiceClickListener reads on submit. For other types the
 * first tap locks the question, records answer 4 in the activity and through saveAnswer, then
 * either queues the next question or shows the explanation.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

// D选项
class ChoiceDClickListener implements View.OnClickListener {
	final Page_TopicWrong	activity;
	private final int	type;
	private final int	ans;
	private final LinearLayout	exp;
	private final int	pos;

	ChoiceDClickListener(final Page_TopicWrong page_TopicWrong, final int type, final int ans, final LinearLayout exp, final int pos) {
		activity = page_TopicWrong;
		this.type = type;
		this.ans = ans;
		this.exp = exp;
		this.pos = pos;
	}

	public void onClick(final View v) {
		// Once the current question is answered, further option taps do nothing.
		if (!activity.answered[activity.currentPosition]) {
			if (type == 3 || type == 4) { // 多选
				// Long-clickable marks option D as selected; deselecting restores
				// radioDrawables[3].
				if (((RadioButton) v).isLongClickable()) {
					((RadioButton) v).setLongClickable(false);
					((RadioButton) v).setButtonDrawable(activity.radioDrawables[3]);
				} else {
					((RadioButton) v).setLongClickable(true);
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_s);
				}
			} else {
				activity.answered[activity.currentPosition] = true;
				activity.userAnswers[activity.currentPosition] = 4;
				activity.saveAnswer(4,activity.currentPosition);
				if (ans == 4) {
					((RadioButton) v).setButtonDrawable(R.drawable.btn_radio_y);
					if (activity.currentPosition < activity.totalCount -1) {
						final Message msg = new Message();
						msg.what = 1;
						msg.arg1 = activity.currentPosition +1;
						// The next index goes in arg1 and arrives after 500 ms; on the last
						// question only a toast is shown.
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
