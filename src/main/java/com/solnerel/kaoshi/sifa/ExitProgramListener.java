package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

/**
 * "退出程序" after "初始化数据失败！": the database could not be opened, so it is closed only if
 * set; then the start page finishes and the process ends.
 */
class ExitProgramListener implements DialogInterface.OnClickListener {

	final UpgradeHandler handler;

	ExitProgramListener(UpgradeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AppGlobals.database != null) {
			AppGlobals.database.close();
		}
		handler.page.finish();
		System.exit(0);
	}
}
