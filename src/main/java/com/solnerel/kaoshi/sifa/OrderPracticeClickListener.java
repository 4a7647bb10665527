/*
 * Opens Page_ShunXuSub for sequential practice with mode 1, the subject in AppGlobals.kemu, a
 * fatherclass of 1 and a title.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OrderPracticeClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    OrderPracticeClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), Page_ShunXuSub.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 1);
        bundle.putInt("kemu", AppGlobals.kemu);
        bundle.putInt("fatherclass", 1);
        // kemu indexes shortNames one-based. For example, kemu 1 gives the title 综合分析顺序练习.
        bundle.putString("name", fragment.shortNames[AppGlobals.kemu - 1] + "顺序练习");
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
