/*
 * Builds rows for Page_ZhangjieMSSub's child list, each showing an ExamSummary's title and count
 * in the item_infochild layout.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSummary;

import java.util.List;

public class SectionItemAdapter extends ArrayAdapter {

 final Page_ZhangjieMSSub activity;

 public SectionItemAdapter(Page_ZhangjieMSSub activity, Activity context, List objects) {
    super(context, 0, objects);    
    this.activity = activity;
 }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 // A row is inflated on every call and convertView is ignored. The parent is null, so the
    	 // root's layout params are not resolved against the list.
    	 View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_infochild,null);	 
    	 TextView titleView=(TextView) view.findViewById(R.id.title);
    	 TextView numView=(TextView) view.findViewById(R.id.num);
    	 // Every list element must be an ExamSummary, or this cast throws.
    	 ExamSummary item=(ExamSummary) getItem(position);  
    	 titleView.setText(item.getTitle());
    	 // String.valueOf turns the int into text. A bare int would be taken as a resource id.
    	 numView.setText(String.valueOf(item.getNum()));   	 
    	 
       
       return view;
    }
    
    
    
  }
