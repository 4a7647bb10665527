/*
 * Opens Page_ZhangjieSLSub for chapter practice on the subject in AppGlobals.kemu, passing the
 * subject, a fatherclass of 1 and a title.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ChapterPracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    ChapterPracticeClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("kemu", AppGlobals.kemu);
        bundle.putInt("fatherclass", 1);
        // kemu is one-based, so kemu 2 reads shortNames[1] and gives the title 刑事与行政法律制度章节练习.
        bundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "章节练习");
        intent.putExtras(bundle);
        intent.setClass(fragment.getActivity(), Page_ZhangjieSLSub.class);
        fragment.startActivity(intent);
    }

}
