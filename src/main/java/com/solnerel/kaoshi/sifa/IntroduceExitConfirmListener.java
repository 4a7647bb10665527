package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

/**
 * Confirms exit from the intro pages: closes the shared database, finishes, then ends the
 * process.
 */
class IntroduceExitConfirmListener implements DialogInterface.OnClickListener {

	final PageIntroduce page;

	IntroduceExitConfirmListener(final PageIntroduce page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppGlobals.database.close();
		page.finish();
		System.exit(0);
	}
}
