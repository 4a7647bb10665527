/*
 * Deletes every row of the examresult3 table, empties the in-memory record list and refreshes its
 * adapter so the visible list matches the empty table, then reports this in messageView.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

class ClearRecordListener implements OnClickListener {
	final Page_ExamRecord3 record;
	private final TextView messageView;

	ClearRecordListener(final Page_ExamRecord3 record, final TextView messageView) {
		this.record = record;
		this.messageView = messageView;
	}

	@Override
	public void onClick(final View v) {
		AppGlobals.database.delete("examresult3", null, null);
		this.record.records.clear();
		this.record.recordAdapter.notifyDataSetChanged();
		this.messageView.setText("所有内容已经清空！");
	}
}
