package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens random practice for the current subject on Page_Topic with mode 3.
 */
class RandomPracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    RandomPracticeClickListener(PracticeHomeFragment paramPracticeHomeFragment) {

        this.fragment = paramPracticeHomeFragment;
    }

    public void onClick(View pView) {
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), Page_Topic.class);
        Bundle localBundle = new Bundle();
        localBundle.putInt("mode", 3);
        localBundle.putInt("kemu", AppGlobals.kemu);
        localBundle.putInt("fatherclass", 1);
        // The title names 100 questions; this text is fixed and set separately from the mode
        // value.
        localBundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "随机练习100题");
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
    }
}
