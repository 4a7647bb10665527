/*
 * Holds the title and count TextViews for one list row.
 */
package com.solnerel.kaoshi.sifa;

import android.widget.TextView;

class ChapterTitleViewHolder {
    TextView titleView;
    TextView numView;
}
