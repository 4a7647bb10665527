package com.solnerel.kaoshi.sifa;

import android.widget.TextView;

/**
 * Holds the question and answer text views of one list row.
 */
class TopicListViewHolder { // 自定义控件集合
	TextView	questionView;
	TextView	answerView;
}
