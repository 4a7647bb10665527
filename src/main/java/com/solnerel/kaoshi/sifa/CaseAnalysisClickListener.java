/*
 * Handles the fourth button in the subject popup by closing the popup and launching a fixed
 * question set.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Paper four does not change AppGlobals.kemu; it closes the popup and opens Page_TopicFav for the
 * case-analysis set.
 */
class CaseAnalysisClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;
    private final PopupWindow popup;

    CaseAnalysisClickListener(PracticeHomeFragment fragment,PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popup  = popupWindow;
    }

    public void onClick(View v) {
        // The popup is closed before the launch so it is no longer shown when the user comes back
        // to the fragment.
        popup.dismiss();
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), Page_TopicFav.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 5);
        bundle.putInt("page", 0);
        // A literal title is used instead of a shortNames lookup, so the result does not depend on
        // AppGlobals.kemu.
        bundle.putString("name", "实例(案例)分析");
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}
