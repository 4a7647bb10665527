/*
 * Plain holder of a list row's title and detail text views.
 */
package com.solnerel.kaoshi.sifa;

import android.widget.TextView;

/**
 * 一个辅助用的类，用来在列表视图中时保存和调用
 */
class ViewHolder {
	TextView title;
	TextView detail;
}
