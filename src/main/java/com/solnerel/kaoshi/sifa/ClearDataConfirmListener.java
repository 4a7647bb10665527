/*
 * Once the user confirms, runs the data wipe on a new background thread, so the file deletion does
 * not block the dialog's UI thread.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class ClearDataConfirmListener implements DialogInterface.OnClickListener {
	final ClearDataClickListener owner;
	ClearDataConfirmListener(final ClearDataClickListener clearDataClickListener) 
	{
		owner = clearDataClickListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{		       
		new Thread(new ClearDataRunnable(this)).start();	
	}
}
