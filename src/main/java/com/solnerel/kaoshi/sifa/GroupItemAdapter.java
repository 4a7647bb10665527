/*
 * Builds rows for a group list of ExamSummary items in Page_ZhangjieMSSub, showing each title and
 * count, marking the row at selectedPosition, and showing a right arrow for groups with children.
 * MssubItemClickListener moves the mark by calling setSelectedPosition and then
 * notifyDataSetChanged, which redraws every row.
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

public class GroupItemAdapter extends ArrayAdapter {

 final Page_ZhangjieMSSub activity;

 public GroupItemAdapter(Page_ZhangjieMSSub activity, Activity context, List objects) {
    super(context, 0, objects);    
    this.activity = activity;
 }
 /**
  * Starts at 0, so the first row is marked before any tap.
  */
 private int selectedPosition = 0;
 
 private void setTagVisible(ImageView img,boolean visible){
	 if(visible){
		 img.setVisibility(View.VISIBLE);
	 }else{
		 // INVISIBLE keeps the image's space, so the row layout does not shift when the selection
		 // moves.
		 img.setVisibility(View.INVISIBLE);
	 }
 }
 
 public void setSelectedPosition(int position){
	    this.selectedPosition = position;
 }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 // A new row is inflated on every call and convertView is ignored, so each call sets every
    	 // styled property from scratch.
    	 View view = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.item_infogroup,null);	 
    	 TextView titleView=(TextView) view.findViewById(R.id.title);
    	 ImageView imgTag=(ImageView)view.findViewById(R.id.img_tag);
    	 TextView numView=(TextView) view.findViewById(R.id.num);
    	 ExamSummary item=(ExamSummary) getItem(position);  
    	 titleView.setText(item.getTitle());
    	 // String.valueOf is needed because setText with a bare int would treat it as a resource
    	 // id.
    	 numView.setText(String.valueOf(item.getNum()));   	 
    	 
    	 if(position == selectedPosition){
    		 // 0xfff4f4f4 is an opaque light grey in ARGB form; all other rows are reset to white.
    		 view.setBackgroundColor(0xfff4f4f4);
 			 setTagVisible(imgTag,true);   			
 		 }else{
 			 view.setBackgroundColor(Color.WHITE);
 			 setTagVisible(imgTag,false);    			
 		 }
    	 
       ImageView rightView=(ImageView) view.findViewById(R.id.img_right);
       
       // hasChild == 1 marks a group with children and shows the right arrow. Otherwise the
       // background is cleared, because rows are inflated fresh each time.
       if (item.getHasChild()== 1)
          rightView.setBackgroundResource(R.drawable.ico_right);
       else
    	  rightView.setBackgroundColor(Color.TRANSPARENT);

       return view;
    }
    
    
    
  }
