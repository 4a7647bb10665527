/*
 * Opens the subject popup anchored below Button_select. rootView must already be inflated, which
 * is the case once onCreateView has run.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class KemuPopupClickListener implements View.OnClickListener{
    final PracticeHomeFragment fragment;

    KemuPopupClickListener(PracticeHomeFragment fragment) {

        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.showKemuPopup(fragment.getActivity(),fragment.rootView.findViewById(R.id.Button_select));}
    }
