/*
 * Adapter for a list of ExamSection items. Each row is inflated once from item_fav, and its title
 * and num views are cached in a TopicListViewHolder set as the row tag. Recycled rows only have
 * their text rebound.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSection;

import java.util.List;

/**
 * Lists ExamSection rows with a 1-based sequence number, reusing row views through a
 * TopicListViewHolder tag.
 */
public class TopicListAdapter extends ArrayAdapter {

    Activity activity;

    public TopicListAdapter(Activity activity, List list) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the
        // default one.
        super(activity, 0, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicListViewHolder holder;
        if (convertView == null) {
            // getContext is the activity given to the constructor, so the cast holds.
            LayoutInflater li = ((Activity) getContext()).getLayoutInflater();
            convertView = li.inflate(R.layout.item_fav, null);

            holder = new TopicListViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.numberView = (TextView) convertView.findViewById(R.id.num);

            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was inflated.
            holder = (TopicListViewHolder) convertView.getTag();
        }

        ExamSection topic = (ExamSection) getItem(position);
        // The label is parsed as HTML, so markup in it is rendered rather than shown as text.
        holder.titleView.setText(Html.fromHtml(topic.getLabel()));
        // The number is position plus one, so the first row shows "1".
        holder.numberView.setText(String.valueOf(position + 1));

        return convertView;
    }

}
