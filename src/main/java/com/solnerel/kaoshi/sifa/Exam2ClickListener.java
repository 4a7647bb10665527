package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the mock exam screen for paper two.
 */
class Exam2ClickListener implements View.OnClickListener{
    final ExamSelectFragment fragment;

    Exam2ClickListener(ExamSelectFragment paramExamSelectFragment) {

        this.fragment = paramExamSelectFragment;
    }

    public void onClick(View pView) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.fragment. getActivity(), Page_Exam3.class);
        Bundle localBundle = new Bundle();
        // Page_Exam3 reads the paper from the "mode" extra; this button sends 2.
        localBundle.putInt("mode", 2);
        localIntent.putExtras(localBundle);
        this.fragment.startActivity(localIntent);
        this.fragment. getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
