/*
 * Renders each exam question as a numbered cell. Cell views are recycled through a holder kept in
 * the view tag, and each cell is coloured by whether its question is unanswered, answered
 * correctly or answered wrongly.
 */
package com.solnerel.kaoshi.sifa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamQuestion;

import java.util.List;

public class ExamItemAdapter extends ArrayAdapter{

	Activity activity;	
	
	public ExamItemAdapter(Activity context, List objects) {
		super(context, 0, objects);
		
		activity = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		
		ItemHolder holder;
		
		// Inflate a new view if necessary.
		if (convertView == null) {
			
			// The inflater comes from getContext(), so the adapter must be built with an Activity,
			// which the constructor's parameter type enforces.
			convertView = ((Activity)getContext()).getLayoutInflater().inflate(
					R.layout.item_examitem, null);
			
			holder = new ItemHolder();
			holder.title = (TextView) convertView.findViewById(R.id.itemnum);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll);	
			
			convertView.setTag(holder);
			
		}

		else {
			
			holder = (ItemHolder) convertView.getTag();
			
		}
		
		
		ExamQuestion item = (ExamQuestion) this.getItem(position);	
		
		// Cells are numbered from 1: position 0 shows "1" and position 9 shows "10".
		holder.title.setText(""+(position+1));
		
		// myAnswer -1 means unanswered, and myAnswer equal to answer gives the right-answer
		// background; any other value gives the wrong-answer background.
		if(item.getMyAnswer()==-1){
			holder.container.setBackgroundResource(R.drawable.bg_examitem);
		}
		else if(item.getMyAnswer()==item.getAnswer()){
			holder.container.setBackgroundResource(R.drawable.bg_examitem_r);
		}
		else{
			holder.container.setBackgroundResource(R.drawable.bg_examitem_w);
		}
		
		return convertView;
	}	
	
}
