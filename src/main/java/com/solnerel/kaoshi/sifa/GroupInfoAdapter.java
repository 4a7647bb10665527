/*
 * Builds one row for each ExamSummary in the group list of Page_ZhangjieSLSub, showing its title
 * and its count. The row at selectedIndex gets a grey background and a visible tag image. Callers
 * change the index with setSelectedIndex and then call notifyDataSetChanged, as
 * ZhangjieSubRadioListener does. The highlight is applied only while rows are rebuilt.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSummary;

import java.util.List;

public class GroupInfoAdapter extends ArrayAdapter {
    final Page_ZhangjieSLSub page;
    /**
     * Position of the highlighted row. It starts at 0, so the first group is marked before any
     * selection is made.
     */
    private int selectedIndex = 0;

    public GroupInfoAdapter(Page_ZhangjieSLSub page, Activity paramContext, List paramList) {
        super(paramContext, 0, paramList);
        this.page = page;
    }

    /**
     * INVISIBLE, unlike GONE, keeps the tag's space in the layout, so rows keep the same
     * arrangement whether or not they are selected.
     */
    private void setTagVisible(ImageView pImageView, boolean paramBoolean) {
        if (paramBoolean == true) {
            pImageView.setVisibility(View.VISIBLE);
            return;
        }
        pImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only stores the index. Nothing is redrawn until the adapter is notified.
     */
    public void setSelectedIndex(int paramInt) {
        this.selectedIndex = paramInt;
    }

    public View getView(int pPosition, View paramView, ViewGroup paramViewGroup) {
        // paramView is ignored and every call inflates a new item_infogroup row. The cast needs
        // the context to be an Activity.
        View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_infogroup, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        ImageView tagView = (ImageView) view.findViewById(R.id.img_tag);
        TextView numView = (TextView) view.findViewById(R.id.num);
        ExamSummary data = (ExamSummary) getItem(pPosition);
        titleView.setText(data.getTitle());
        // String.valueOf avoids setText(int), which would treat the count as a resource id.
        numView.setText(String.valueOf(data.getNum()));
        // Example: with selectedIndex 2, row 2 gets 0xFFF4F4F4 and a shown tag, while rows 0, 1
        // and 3 get white with the tag hidden.
        if (pPosition == this.selectedIndex) {
            view.setBackgroundColor(0xFFF4F4F4);
            setTagVisible(tagView, true);
        } else {
            view.setBackgroundColor(Color.WHITE);
            setTagVisible(tagView, false);
        }

        ImageView rightView = (ImageView) view.findViewById(R.id.img_right);

        // A hasChild value of 1 shows the tick icon; any other value clears the background so no
        // icon appears.
        if (data.getHasChild() == 1)
            rightView.setBackgroundResource(R.drawable.ico_right);
        else
            rightView.setBackgroundColor(Color.TRANSPARENT);

        return view;
    }
}
