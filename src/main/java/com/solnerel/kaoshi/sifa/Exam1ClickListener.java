/*
 * Starts the mock exam screen Page_Exam3 from the first exam button, passing mode 1, and swaps
 * activities with a fade.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class Exam1ClickListener implements View.OnClickListener{
final ExamSelectFragment fragment;

    Exam1ClickListener(ExamSelectFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.fragment. getActivity(), Page_Exam3.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 1);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
        // overridePendingTransition has to follow startActivity to replace the default animation
        // for this launch.
        this.fragment. getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
