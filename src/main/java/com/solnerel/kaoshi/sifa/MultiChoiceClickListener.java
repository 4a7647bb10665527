/*
 * Handles the submit and show-answer buttons of a Page_TopicWrong question. For type 5 it only
 * reveals the explanation panel of the page currently shown. Otherwise it gathers the options
 * marked by the Choice*ClickListener toggles, encodes them as digits, stores the result as the
 * user's answer and compares it with ans, which uses the same encoding.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

class MultiChoiceClickListener implements View.OnClickListener {
	final Page_TopicWrong	activity;
	private final int	type;
	private final RadioButton[]	radios;
	private final int	ans;
	private final LinearLayout	exp;
	private final int	pos;

	MultiChoiceClickListener(final Page_TopicWrong page_TopicWrong, final int type, final RadioButton[] radios, final int ans, final LinearLayout exp, final int pos) {
		activity = page_TopicWrong;
		this.type = type;
		this.radios = radios;
		this.ans = ans;
		this.exp = exp;
		this.pos = pos;
	}

	public void onClick(final View v) {
		if (type == 5) {// 查看答案动作
			((LinearLayout) activity.pageItems[(activity.currentPosition % activity.pageCount)].findViewById(R.id.exp)).setVisibility(View.VISIBLE);
		} else {
			if (!activity.answered[activity.currentPosition]) {// 尚未答题
				// Selected options are appended in A-to-D order, so A and C selected gives "13"
				// and the answer 13.
				String sel = "";
				if (radios[0].isLongClickable()) sel += "1";
				if (radios[1].isLongClickable()) sel += "2";
				if (radios[2].isLongClickable()) sel += "3";
				if (radios[3].isLongClickable()) sel += "4";
				// Submitting with nothing selected only shows a prompt and leaves the question
				// open.
				if ("".equals(sel)) {
					activity.showToast("请选择答案后再提交！");
				} else {
					int select = Integer.valueOf(sel);
					activity.answered[activity.currentPosition] = true;
					activity.userAnswers[activity.currentPosition] = select;
					activity.saveAnswer(select,activity.currentPosition);
					if (ans != select) {//用户回答错误
						// 将正确答案变成绿色背景
						int anss[] = { ans / 1000, (ans % 1000) / 100, (ans % 100) / 10, (ans % 10) };
						for (int x = 0; x < 4; x++) {
							if (anss[x] > 0) {
								radios[anss[x] - 1].setButtonDrawable(R.drawable.btn_radio_y);
							}
						}
						exp.setVisibility(View.VISIBLE);
						activity.scrollAfterLayout((ScrollView) activity.pageItems[pos].findViewById(R.id.SCROLL), (LinearLayout) activity.pageItems[pos].findViewById(R.id.contentall));
					} else {//用户回答正确，延时跳转下题
						// A correct answer moves on after 500 ms unless this is the last question.
						if (activity.currentPosition < activity.totalCount -1) {
							final Message msg = new Message();
							msg.what = 1;
							msg.arg1 = activity.currentPosition +1;
							activity.handler.sendMessageDelayed(msg, 500);
						} else {
							activity.showToast("已经是最后一页了");
						}
					}
				}
			}
		}
	}
}
