package com.solnerel.kaoshi.sifa;

import android.widget.TextView;

/**
 * Holds the title and number text views of one list row.
 */
class TopicListViewHolder { // 自定义控件集合
	/**
	 * This class has no logic. Its fields stay null until something assigns them.
	 */
	TextView	titleView;
	TextView	numberView;
}
