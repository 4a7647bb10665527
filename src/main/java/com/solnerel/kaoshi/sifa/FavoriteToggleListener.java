package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.ImageView;

// 收藏按钮响应
class FavoriteToggleListener implements View.OnClickListener {
	final Page_TopicFav	activity;

	FavoriteToggleListener(final Page_TopicFav page_TopicFav) {
		activity = page_TopicFav;
	}

	/**
	 * getFav() is the favourite flag: 0 means not saved, any other value means
	 * saved.
	 */
	public void onClick(final View v) {
		// 获取是否已经收藏？
		if (activity.topics.get(activity.currentIndex).getFav() == 0) {
			// The stored record is written first and the in-memory flag second, so the icon and
			// the list match what was saved.
			activity.saveFavorite(activity.topics.get(activity.currentIndex).getSource(), 1,
					activity.topics.get(activity.currentIndex).getRowId());
			activity.topics.get(activity.currentIndex).setFav(1);
			// 设置收藏图片
			((ImageView) activity.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0_p);
			activity.showToast("已经加入收藏！");
		} else {
			// Unsaving writes 0 with the same source and row id as the save path.
			activity.saveFavorite(activity.topics.get(activity.currentIndex).getSource(), 0,
					activity.topics.get(activity.currentIndex).getRowId());
			activity.topics.get(activity.currentIndex).setFav(0);
			// 设置收藏图片
			((ImageView) activity.findViewById(R.id.imageview_fav)).setImageResource(R.drawable.tab_icon0);
			activity.showToast("已经取消收藏！");
		}
	}
}
