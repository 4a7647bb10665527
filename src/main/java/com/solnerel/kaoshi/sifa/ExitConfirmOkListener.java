/*
 * When the exit dialog is confirmed, finishes every activity held by ActivityStack, then sets a
 * slide transition on the result page reached through the parent listener.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class ExitConfirmOkListener implements DialogInterface.OnClickListener {
	final ExitConfirmClickListener parent;

	ExitConfirmOkListener(final ExitConfirmClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		ActivityStack.getInstance().finishAll();
		this.parent.result.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
