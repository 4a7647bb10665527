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

    CaseAnalysisClickListener(PracticeHomeFragment paramPracticeHomeFragment,PopupWindow popupWindow) {
        this.fragment = paramPracticeHomeFragment;
        this.popup  = popupWindow;
    }

    public void onClick(View pView) {
        popup.dismiss();
        Intent localIntent = new Intent();
        localIntent.setClass(fragment.getActivity(), Page_TopicFav.class);
        Bundle localBundle = new Bundle();
        // Page_TopicFav receives mode 5, page 0 and a fixed title, unlike the other subjects which
        // go through selectKemu.
        localBundle.putInt("mode", 5);
        localBundle.putInt("page", 0);
        localBundle.putString("name", "实例(案例)分析");
        localIntent.putExtras(localBundle);
        fragment.startActivity(localIntent);
    }
}
