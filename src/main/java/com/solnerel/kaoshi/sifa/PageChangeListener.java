/*
 * Keeps the Page_TopicFav toolbar in step with the ViewPager: each page selection records the
 * index, updates the favourite icon and the position title, and shows or hides the analysis
 * header. Per-page arrays are indexed by position modulo pageSize.
 */
package com.solnerel.kaoshi.sifa;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
	final Page_TopicFav	activity;

	public PageChangeListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	@Override
	public void onPageSelected(final int position) {// 翻页时切换
		activity.currentIndex = position;
		if (activity.topics.get(activity.currentIndex).getFav() == 0) {
			((ImageView) activity.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0);
		} else {
			((ImageView) activity.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0_p);
		}
		// Position is zero-based, so page 0 of 20 shows 1/20.
		activity.titleView.setText(position + 1 + "/" + activity.topicCount);
		// 获取本题的答案解析
		if (activity.analysisTexts[position % activity.pageSize] != null
				&& activity.analysisTexts[position % activity.pageSize].length() > 3) {
			activity.layjx.setVisibility(View.VISIBLE);
			activity.tvjx.setText("分析题("+activity.timuID[position % activity.pageSize]+")：请看资料后答题");
			// 解析部分交替更换模板
			if (activity.lastjxID != activity.timuID[position % activity.pageSize]) {// 答案不重复再显示，更换一次样式
				activity.changejxcout++;
				activity.lastjxID = activity.timuID[position % activity.pageSize];
				if (activity.changejxcout % 2 == 1) {// 显示灰色模板
					activity.layjx.setBackgroundResource(R.drawable.bg_gray_title);
				} else {// 显示蓝色模板
					activity.layjx.setBackgroundResource(R.drawable.bg_blue_title);
				}
			}
		} else {
			activity.layjx.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(final int arg0, final float arg1, final int arg2) {

	}
}
