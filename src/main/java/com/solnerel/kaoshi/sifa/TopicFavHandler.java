/*
 * Reacts to two Page_TopicFav messages: 262 ends loading and shows a question, and 1 moves the
 * pager to arg1.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class TopicFavHandler extends Handler {
	final Page_TopicFav	activity;

	TopicFavHandler(Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 262:// 题目加载完毕，显示指定位置的题目
			activity.pb.setVisibility(View.GONE);
			activity.titleView = (TextView) activity.findViewById(R.id.pages);
			int position = msg.arg1;
			// An out-of-range position leaves the title and question untouched, though the spinner
			// is still hidden.
			if (position >= 0 && position < activity.topicCount) {
				// When loadState is 3 the requested position is ignored and the first question is
				// shown.
				if (activity.loadState != 3) {
					activity.loadTopic(position);
					activity.showTopic(position);
					position++; // 便于显示
					activity.titleView.setText(position + "/" + activity.topicCount);
				} else {
					activity.loadTopic(0);
					activity.showTopic(0);
					activity.titleView.setText("1/" + activity.topicCount);
				}
			}
			break;
		case 1:// 用户切换题目导致的切换，等待A、B改成正确答案之后0.5秒再切换，所以用handler延时一下
			activity.viewPager.setCurrentItem(msg.arg1);
			break;
		}
	}
}
