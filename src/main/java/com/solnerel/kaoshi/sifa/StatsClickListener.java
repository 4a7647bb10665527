/*
 * Opens the chart screen Page_Chart3 with no extras and replaces the default activity transition
 * with a fade, which has to be requested right after startActivity.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;

class StatsClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    StatsClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), Page_Chart3.class);
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
