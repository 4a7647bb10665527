/*
 * Closes the question page when the only button of QuestionLoader's no-questions dialog is
 * pressed.
 */
package com.solnerel.kaoshi.sifa;

import android.content.DialogInterface;

class DialogFinishListener implements DialogInterface.OnClickListener {
    final QuestionLoader loader;

    DialogFinishListener(QuestionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        loader.page.finish();
    }
}
