/*
 * Turns a tap on a chapter row into a launch of the topic page, passing the tapped section's
 * identifiers and title in the intent extras.
 */
package com.solnerel.kaoshi.sifa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solnerel.kaoshi.data.ExamSection;

class ChapterItemClickListener implements AdapterView.OnItemClickListener
{
		final ChapterListFragment fragment;
		
		ChapterItemClickListener(final ChapterListFragment chapterlistfragment)
		{
			fragment = chapterlistfragment;
			
		}

		/**
		 * The position i indexes fragment.chapterList directly, so the list order must match the
		 * adapter rows; for example, tapping the third row reads chapterList.get(2).
		 */
		public void onItemClick(AdapterView adapterview, View view, int i, long l)
		{
						Intent intent = new Intent();							    
			            intent.setClass(fragment.getActivity(), Page_Topic.class);
			            Bundle bundle = new Bundle();
			            // Mode 5 and fatherclass 3 are fixed values; chapterid comes from getFirst
			            // (the classid column) and bankid from getThird (the bankid column), as
			            // set in loadChapters.
			            bundle.putInt("mode",5);
			            bundle.putInt("fatherclass",3);
			            bundle.putInt("chapterid",((ExamSection)fragment.chapterList.get(i)).getFirst());	
			            bundle.putInt("bankid",((ExamSection)fragment.chapterList.get(i)).getThird());
			            bundle.putString("name", ((ExamSection)fragment.chapterList.get(i)).getLabel());
			            intent.putExtras(bundle);
			            fragment.startActivity(intent);
			            fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); 
			
		}

}
