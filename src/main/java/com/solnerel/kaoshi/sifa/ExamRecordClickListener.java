/*
 * Opens Page_ExamRecord3 with no extras. Unlike the practice listeners, it passes neither kemu nor
 * a title.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.view.View;

class ExamRecordClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    ExamRecordClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), Page_ExamRecord3.class);
        fragment.startActivity(intent);
    }
}
