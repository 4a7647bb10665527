/*
 * Opens Page_TopicWrong with only a name extra of 错题练习. No kemu or mode is passed, so the current
 * subject does not reach that screen through this click.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WrongTopicClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    WrongTopicClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), Page_TopicWrong.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", "错题练习");
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
