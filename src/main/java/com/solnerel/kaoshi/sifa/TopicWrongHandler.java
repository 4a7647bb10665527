/*
 * Applies messages to Page_TopicWrong on the looper of the thread that created the handler.
 * Message 1 moves the pager to arg1, and 101 shows a points toast built from arg1 and arg2.
 * Message 262 ends loading by hiding the progress bar and showing the question at arg1.
 */
package com.solnerel.kaoshi.sifa;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class TopicWrongHandler extends Handler {

	TopicWrongHandler(Page_TopicWrong activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
		{
			activity.pager.setCurrentItem(msg.arg1);
		}
			break;

		case 101:
		{
			activity.showToast("恭喜您！《会计从业资格考试》已经成功赚取了"+msg.arg1+"个积分，目前总积分为："+msg.arg2+"分！");
			break;
		}

		case 262:
			// With no questions a dialog offers to exit. Handling still goes on, and the range
			// check below then skips showing any question.
			if (activity.totalCount <= 0) {
				new AlertDialog.Builder(activity).setTitle("提示")
						.setMessage("目前没有错题！").setPositiveButton("退出",
								new HandlerFinishListener(this)).create().show();
			}

			activity.progressBar.setVisibility(View.GONE);
			
			activity.headerView = (TextView) activity
			.findViewById(R.id.pages);

			int position = msg.arg1;

			if (position >= 0 && position < activity.totalCount) {
				// When cachedIndex is 3, arg1 is ignored and the first question is shown.
				if (activity.cachedIndex != 3) {
					activity.setPosition(position);
					activity.showQuestion(position);
					// ++position turns the zero-based index into the one-based header; arg1 4 with
					// 10 questions shows 5/10.
					activity.headerView.setText(new StringBuilder().append(++position)
							.append("/").append(activity.totalCount).toString());					
				} else {
					activity.setPosition(0);
					activity.showQuestion(0);
					activity.headerView.setText("1/"
							+ activity.totalCount);
				}
			}

			break;
		}
	}

	final Page_TopicWrong activity;
}
