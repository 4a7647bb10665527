/*
 * Click listener that sends message 256 to the index page's messageHandler. This is the same code
 * UpgradeChecker sends when no upgrade is needed or the check fails.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Message;
import android.view.View;

class ProceedListener implements View.OnClickListener {
	final Page_Index page;

	ProceedListener(Page_Index page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {   
		Message msg = new Message();
		msg.what = 256;
		page.messageHandler.sendMessage(msg);
	}
}
