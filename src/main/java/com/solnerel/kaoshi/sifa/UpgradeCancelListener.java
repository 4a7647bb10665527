/*
 * Negative button of the upgrade dialog: it starts Fragment_main, finishes the index page,
 * requests garbage collection and applies a fade. Unlike message 256, it writes no first-run or
 * version preferences.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;
import android.content.Intent;

class UpgradeCancelListener implements DialogInterface.OnClickListener {
	final UpgradeHandler handler;
	
	UpgradeCancelListener(UpgradeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.setClass(handler.page, Fragment_main.class);
		handler.page.startActivity(intent);
		handler.page.finish();
		System.gc();
		handler.page.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
	}

}
