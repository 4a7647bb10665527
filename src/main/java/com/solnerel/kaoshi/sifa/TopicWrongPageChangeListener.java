/*
 * Keeps Page_TopicWrong's favourite icon, header and analysis bar in step with the selected page.
 * It records currentPosition, sets the icon from favFlags and writes a one-based n/total header.
 * It also shows the analysis bar when the page's topQuestions text is longer than three
 * characters. The two scroll callbacks do nothing.
 */
package com.solnerel.kaoshi.sifa;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class TopicWrongPageChangeListener implements ViewPager.OnPageChangeListener {
	
	public TopicWrongPageChangeListener(Page_TopicWrong activity) {
		this.activity = activity;		
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
		// This is set first because every lookup below reads currentPosition.
		activity.currentPosition = position;				

		if (activity.favFlags[activity.currentPosition]==0) {
			ImageView	toggleView = (ImageView) activity.findViewById(R.id.imageview_fav);
			
			toggleView.setImageResource(R.drawable.tab_icon0);
		}else{
			ImageView	toggleView = (ImageView) activity.findViewById(R.id.imageview_fav);
			
			toggleView.setImageResource(R.drawable.tab_icon0_p);
		}
		
		// headerView must already be assigned, which TopicWrongHandler does when it handles
		// message 262.
		activity.headerView.setText(new StringBuilder().append(position+1)
				.append("/").append(activity.totalCount).toString());
		//显示分析栏目
		if (activity.topQuestions[activity.currentPosition%activity.pageCount]!=null && activity.topQuestions[activity.currentPosition%activity.pageCount].length()>3 )
		{
		           activity.analysisLayout.setVisibility(View.VISIBLE);			          
		  	       activity.analysisText.setText("分析题("+activity.questionIds[activity.currentPosition%activity.pageCount]+")：请看资料后答题");

				   // The background alternates only when the question id changes, so pages that
				   // share one id keep one colour; toggleCount 1 gives grey, 2 gives blue, 3 gives
				   // grey again.
				   if (activity.lastQuestionId!=activity.questionIds[activity.currentPosition%activity.pageCount])
				   {
		               activity.toggleCount++;
				       activity.lastQuestionId=activity.questionIds[activity.currentPosition%activity.pageCount];	       
		
				       if (activity.toggleCount%2 == 1)
				       { 
				    	   activity.analysisLayout.setBackgroundResource(R.drawable.bg_gray_title);
		
				       }else{
		
				    	   activity.analysisLayout.setBackgroundResource(R.drawable.bg_blue_title);
				       }
				   }
        }else{				
      	       // Pages whose text is null or at most three characters long hide the bar.
      	       activity.analysisLayout.setVisibility(View.GONE);	

        }		
	}

	final Page_TopicWrong activity;
}
