// Stand-in for com.solnerel.recommend.recommend, the recommendation (ad) page of an outside library:
// a plain page showing its title, its view built in code.
package com.solnerel.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class recommend extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("精品推荐");
		title.setTextSize(20);
		title.setGravity(Gravity.CENTER_HORIZONTAL);
		title.setPadding(0, 24, 0, 24);
		setContentView(title);
	}
}
