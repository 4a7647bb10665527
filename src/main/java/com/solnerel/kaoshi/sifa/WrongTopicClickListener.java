package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens wrong-question practice with only a fixed title; no subject or mode is passed.
 */
class WrongTopicClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    WrongTopicClickListener(PracticeHomeFragment paramPracticeHomeFragment) {

        this.fragment = paramPracticeHomeFragment;
    }

    public void onClick(View pView) {
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), Page_TopicWrong.class);
        Bundle localBundle = new Bundle();
        localBundle.putString("name", "错题练习");
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
    }
}
