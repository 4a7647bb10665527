/*
 * Opens the result page for a stored exam record. It passes the same score, mode and times extras
 * that a finished exam sends, plus ifrecord 1.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solnerel.kaoshi.data.ExamItem;

class RecordItemClickListener implements OnItemClickListener {
	final Page_ExamRecord3 record;

	RecordItemClickListener(final Page_ExamRecord3 record) {
		this.record = record;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View v,
			final int position, final long id) {
		final Intent intent = new Intent();
		intent.setClass(this.record, Page_ExamResult.class);
		final Bundle bundle = new Bundle();
		bundle.putInt("ifrecord", 1);
		// The row position indexes records directly, which matches RecordAdapter building its rows
		// from the same list in the same order.
		bundle.putInt("score", ((ExamItem) this.record.records.get(position)).getScore());
		bundle.putInt("mode", ((ExamItem) this.record.records.get(position)).getMode());
		bundle.putCharSequence("times", ((ExamItem) this.record.records.get(position)).getTime());
		intent.putExtras(bundle);
		this.record.startActivity(intent);
		this.record.overridePendingTransition(
				android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
