package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens chapter practice for the current subject.
 */
class ChapterPracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    ChapterPracticeClickListener(PracticeHomeFragment paramPracticeHomeFragment) {

        this.fragment = paramPracticeHomeFragment;
    }

    public void onClick(View pView) {
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putInt("kemu", AppGlobals.kemu);
        localBundle.putInt("fatherclass", 1);
        localBundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "章节练习");
        localIntent.putExtras(localBundle);
        // The target class is set after the extras; putExtras and setClass are independent, so the
        // order does not matter.
        localIntent.setClass(fragment.getActivity(), Page_ZhangjieSLSub.class);
        fragment.startActivity(localIntent);
    }

}
