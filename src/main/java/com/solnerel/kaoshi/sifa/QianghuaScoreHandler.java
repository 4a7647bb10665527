/*
 * Handler that, on message 101, shows a toast with the points earned from arg1 and the new total
 * from arg2; other codes are ignored.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Handler;
import android.os.Message;

class QianghuaScoreHandler extends Handler {
	final Page_Qianghua3 page;

	QianghuaScoreHandler(Page_Qianghua3 page) {
	   super();
	   this.page = page;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {		
		case 101:
			page.showToast("恭喜您！《司法考试宝典》已经成功赚取了"+msg.arg1+"个积分，目前总积分为："+msg.arg2+"分！" );			
			break;
		}
	}
}
