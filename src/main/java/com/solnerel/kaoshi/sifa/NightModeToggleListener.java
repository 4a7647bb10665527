/*
 * Flips night mode by writing the inverse of AppGlobals.nightMode under "nightmode" in the private
 * "myflag" preferences, updating the global to match, and then restarting the page.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class NightModeToggleListener implements View.OnClickListener {
    final Page_Topic page;

    NightModeToggleListener(Page_Topic topic) {
        this.page = topic;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = page.getSharedPreferences("myflag", Context.MODE_PRIVATE).edit();
        if (AppGlobals.nightMode) {
            editor.putBoolean("nightmode", false);
            AppGlobals.nightMode = false;
        } else {
            editor.putBoolean("nightmode", true);
            AppGlobals.nightMode = true;
        }
        // commit() writes synchronously, so the new value is stored before restartWithExtras runs.
        editor.commit();

        page.restartWithExtras();
    }
}
