/*
 * Builds one list row for the child list of Page_ZhangjieSLSub from each ExamSummary, showing its
 * title and its count.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSummary;

import java.util.List;

public class ChildInfoAdapter extends ArrayAdapter {
    final Page_ZhangjieSLSub page;

    public ChildInfoAdapter(Page_ZhangjieSLSub page, Activity paramContext, List paramList) {
        super(paramContext, 0, paramList);
        this.page = page;
    }

    public View getView(int pPosition, View paramView, ViewGroup paramViewGroup) {
        // paramView is ignored, so each call inflates a new item_infochild row. The cast needs the
        // adapter's context to be an Activity.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_infochild, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView numView = (TextView) view.findViewById(R.id.num);
        ExamSummary data = (ExamSummary) getItem(pPosition);

        titleView.setText(data.getTitle());
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id.
        numView.setText(String.valueOf(data.getNum()));
        return view;
    }
}
