package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens intensive practice for the current subject on Page_Qianghua3.
 */
class IntensivePracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    IntensivePracticeClickListener(PracticeHomeFragment paramPracticeHomeFragment) {

        this.fragment = paramPracticeHomeFragment;
    }

    public void onClick(View pView) {
        Intent localIntent = new Intent();
        Bundle localBundle = new Bundle();
        localBundle.putInt("kemu", AppGlobals.kemu);
        localBundle.putInt("fatherclass", 1);
        // The title is built from the short name, so kemu must be between 1 and 4.
        localBundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "强化练习");
        localIntent.putExtras(localBundle);
        localIntent.setClass(fragment.getActivity(), Page_Qianghua3.class);
        fragment.startActivity(localIntent);
    }
}
