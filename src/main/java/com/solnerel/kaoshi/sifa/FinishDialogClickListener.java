/*
 * Dialog button handler that finishes Page_Topic whichever button was pressed, since which is
 * ignored.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final Page_Topic topic;

    FinishDialogClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    public void onClick(DialogInterface dialog, int which) {
        topic.finish();
    }

}
