/*
 * Opens Page_Fav3 from the main screen with a fade in/out transition, passing mode 5 and a fixed
 * title as extras; the listener only forwards to the Fragment_main it is given.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FavoritesClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment, Page_Fav3.class);
		Bundle bundle = new Bundle();
		bundle.putInt("mode", 5);
		bundle.putString("name","难点考题收藏");
		intent.putExtras(bundle);
		fragment.startActivity(intent);
		fragment.overridePendingTransition(android.R.anim.fade_in,
			android.R.anim.fade_out);
    }

    FavoritesClickListener(Fragment_main fragment) {
        this.fragment = fragment;
    }

    final Fragment_main fragment;
}
