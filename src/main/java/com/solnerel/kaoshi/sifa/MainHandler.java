/*
 * Handles messages posted to the main activity's handler: what value 1, sent after clearing data,
 * shows a short restart toast, and all other values are ignored.
 */
package com.solnerel.kaoshi.sifa;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MainHandler extends Handler {
	final MainActivity activity;
	MainHandler(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		  case 1:
			Toast.makeText(activity,"初始化数据成功！正在重启应用...", Toast.LENGTH_SHORT).show();
			//提示
			break;
		}
	}
}
