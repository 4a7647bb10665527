/*
 * Opens Page_Topic in mode 3 for random practice on the subject in AppGlobals.kemu, with a
 * fatherclass of 1 and a title naming a 100-question random set.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RandomPracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    RandomPracticeClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), Page_Topic.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 3);
        bundle.putInt("kemu", AppGlobals.kemu);
        bundle.putInt("fatherclass", 1);
        // kemu is one-based. For example, kemu 3 gives 民商事法律制度随机练习100题.
        bundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "随机练习100题");
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
