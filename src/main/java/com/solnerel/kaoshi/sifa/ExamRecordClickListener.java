package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;

/**
 * Opens the exam record page with no extras; that page does not get the subject from this intent.
 */
class ExamRecordClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    ExamRecordClickListener(PracticeHomeFragment paramPracticeHomeFragment) {

        this.fragment = paramPracticeHomeFragment;
    }

    public void onClick(View pView) {
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), Page_ExamRecord3.class);
        fragment.startActivity(localIntent);
    }
}
