/*
 * Handler for the ShenLun page that, on message 101, toasts the points earned from arg1 and the
 * new total from arg2; other codes are ignored.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Handler;
import android.os.Message;

class ShenLunScoreHandler extends Handler {
	final Page_ShenLun page;

	ShenLunScoreHandler(Page_ShenLun page) {
	   super();
	   this.page = page;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {		
		case 101:
			page.showToast("恭喜您！《会计从业资格考试》已经成功赚取了"+msg.arg1+"个积分，目前总积分为："+msg.arg2+"分！" );			
			break;
		}
	}
}
