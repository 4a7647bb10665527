/*
 * Back button handler that closes the Page_Topic activity, asking for the platform slide-in-left
 * and slide-out-right transition.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Page_Topic topic;

    BackClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    public void onClick(View v) {
        topic.overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        topic.finish();
    }

}
