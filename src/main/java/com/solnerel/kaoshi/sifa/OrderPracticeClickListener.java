package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens ordered practice for the current subject.
 */
class OrderPracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    OrderPracticeClickListener(PracticeHomeFragment paramPracticeHomeFragment) {

        this.fragment = paramPracticeHomeFragment;
    }

    public void onClick(View pView) {
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), Page_ShunXuSub.class);
        Bundle localBundle = new Bundle();
        localBundle.putInt("mode", 1);
        localBundle.putInt("kemu", AppGlobals.kemu);
        localBundle.putInt("fatherclass", 1);
        // Title is the subject's short name plus a suffix; kemu must be 1 to 4 for the lookup.
        localBundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "顺序练习");
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
    }
}
