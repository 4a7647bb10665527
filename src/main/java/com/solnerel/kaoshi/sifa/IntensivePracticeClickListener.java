/*
 * Opens Page_Qianghua3 for intensive practice on the subject in AppGlobals.kemu, passing the
 * subject, a fatherclass of 1 and a title.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class IntensivePracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    IntensivePracticeClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("kemu", AppGlobals.kemu);
        bundle.putInt("fatherclass", 1);
        // kemu must lie in 1 to 4 to index shortNames. For example, kemu 3 reads shortNames[2].
        bundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "强化练习");
        intent.putExtras(bundle);
        intent.setClass(fragment.getActivity(), Page_Qianghua3.class);
        fragment.startActivity(intent);
    }
}
