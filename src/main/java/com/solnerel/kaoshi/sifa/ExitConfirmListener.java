package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

/**
 * Confirms exit from the start page: closes the shared database if it is open, finishes, then
 * ends the process.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {

	final Page_Index page;

	ExitConfirmListener(final Page_Index page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Back may be pressed before the database is opened.
		if (AppGlobals.database != null) {
			AppGlobals.database.close();
		}
		page.finish();
		System.exit(0);
	}
}
