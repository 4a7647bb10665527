/*
 * When the user confirms exit, closes the shared database, finishes the main activity and then
 * ends the whole process with System.exit.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class MainExitConfirmListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

    MainExitConfirmListener(final MainActivity mainactivity) {
    	this.activity = mainactivity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppGlobals.database.close();
        activity.finish();
        System.exit(0);
    }
}
