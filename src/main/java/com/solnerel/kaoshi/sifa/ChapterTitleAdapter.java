/*
 * Fills a list of chapter rows from ExamSection items, showing each item's label and its second
 * value as a question count. Each row's two TextViews are looked up once when the row is inflated,
 * so recycled rows skip the findViewById calls.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamSection;

import java.util.List;

/**
 * Chapter row adapter that reuses rows through a ChapterTitleViewHolder tag. A view given for
 * reuse must therefore carry that tag.
 */
class ChapterTitleAdapter extends ArrayAdapter{

    public ChapterTitleAdapter(Activity a, List objects) {
        // Resource id 0 is never inflated by the base class, because getView is overridden and
        // inflates item_title itself.
        super(a, 0, objects);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent){    	
      ChapterTitleViewHolder gholder;     
       if (convertView == null) {
    	   // The cast to Activity holds because the constructor only accepts an Activity as the
    	   // context.
    	   convertView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_title, null);    	   
       gholder = new ChapterTitleViewHolder();

       gholder.titleView = (TextView) convertView.findViewById(R.id.title);
       gholder.numView = (TextView) convertView.findViewById(R.id.chapternums);
       convertView.setTag(gholder);
       
       }else{
             gholder = (ChapterTitleViewHolder) convertView.getTag();
             
       }
       
       // Every list element must be an ExamSection, or this cast throws.
       ExamSection item = (ExamSection) getItem(position);     
       gholder.titleView.setText(item.getLabel());
       // For example, a second value of 15 shows as [共15题].
       gholder.numView.setText("[共"+item.getSecond()+"题]");

       return convertView;
    }
    
  }
