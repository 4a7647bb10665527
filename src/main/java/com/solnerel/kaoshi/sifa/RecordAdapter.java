/*
 * Builds the rows of the exam-record list from ExamItem objects. Each row shows a numbered title
 * with the score and the record's date and time. Row views are reused through a holder kept in the
 * view tag.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamItem;

import java.util.List;

public class RecordAdapter extends ArrayAdapter {
    public RecordAdapter(final Activity context, final List objects) {
        super(context, 0, objects);
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // saved in the tag skips the findViewById lookups.
        if (convertView == null) {
            convertView = ((Activity) this.getContext()).getLayoutInflater().inflate(R.layout.item_examrecord, (ViewGroup) null);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.detail = (TextView) convertView.findViewById(R.id.times);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ExamItem item = (ExamItem) this.getItem(position);
        // The number comes from the list position, not from the record. Example: position 0 with
        // score 90 gives 第1次考试（90分）.
        holder.title.setText("第" + (position + 1) + "次考试（" + item.getScore() + "分）");
        holder.detail.setText(item.getDateTime());
        return convertView;
    }
}
