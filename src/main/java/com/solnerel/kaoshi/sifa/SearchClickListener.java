/*
 * Starts a search from the main screen's text field: keys shorter than 2 characters only show a
 * toast, and longer keys open Page_Search with the key as the "key" extra.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

class SearchClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
		EditText et = (EditText) fragment.findViewById(R.id.text);
		String key = et.getText().toString();
		// The length is not trimmed: "a" is rejected, but two spaces pass.
		if (key.length() < 2)
			fragment.showToast("关键字不能小于2个字符！");
		else {
			Intent intent = new Intent();
			intent.setClass(fragment, Page_Search.class);
			Bundle bundle = new Bundle();
			bundle.putString("key", key);
			intent.putExtras(bundle);
		
			fragment.startActivity(intent);
			fragment.overridePendingTransition(R.anim.popup_enter3,
				R.anim.popup_exit3);
		}
    }

    SearchClickListener(Fragment_main fragment) {
        this.fragment = fragment;
    }

    final Fragment_main fragment;
}
