/*
 * Asks the user to confirm wiping all data before anything is deleted; only the positive button
 * continues, through ClearDataConfirmListener, while cancel just closes the dialog.
 */
package com.solnerel.kaoshi.sifa;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

class ClearDataClickListener implements OnClickListener {
	final MainActivity activity;
	ClearDataClickListener(final MainActivity mainactivity) 
	{
		activity = mainactivity;
	}
	
	@Override
	public void onClick(View v) 
	{	 
		new AlertDialog.Builder(activity)   
		.setTitle("清除所有数据")    
		.setMessage("您将要清除所有数据，恢复到首次安装软件状态，是否确定执行？")    
		.setPositiveButton("确定", new ClearDataConfirmListener(this))    
		.setNegativeButton("取消", null)   
		.create().show();
	}
}
