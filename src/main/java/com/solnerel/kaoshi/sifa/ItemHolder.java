/*
 * Holds one list row's container layout and title text.
 */
package com.solnerel.kaoshi.sifa;

import android.widget.LinearLayout;
import android.widget.TextView;

class ItemHolder {
	LinearLayout container;
	TextView title;
}
