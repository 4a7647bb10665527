/*
 * Positive button of the upgrade dialog. When the page holds an apkUrl, it opens the download
 * popup for it; otherwise it toasts a failure, starts Fragment_main, finishes the index page and
 * requests garbage collection.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;
import android.content.Intent;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	final UpgradeHandler handler;

	UpgradeConfirmListener(UpgradeHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (handler.page.apkUrl != null)
			handler.page.showDownloadPopup(handler.page.apkUrl);
		else {
			handler.page.showToast("获取升级地址失败！！");  
			Intent intent = new Intent();
			intent.setClass(handler.page, Fragment_main.class);	
			handler.page.startActivity(intent);
			handler.page.finish();
			System.gc();					 						
		}
	}

}
