package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.ImageView;

/**
 * Adds or removes the current question as a favourite. It stores the change through saveFavorite
 * and mirrors it in favFlags, where 0 means not saved and 1 means saved.
 */
class TopicWrongFavoriteToggleListener implements View.OnClickListener {
	TopicWrongFavoriteToggleListener(Page_TopicWrong activity) {
		this.activity = activity;
	}

	/**
	 * Any nonzero flag counts as saved, so a click on such a question removes the favourite.
	 */
	@Override
	public void onClick(View v) {
		
			ImageView	toggleView = (ImageView) activity.findViewById(R.id.imageview_fav);

		// favFlags must have at least totalCount entries, because it is indexed by the
		// absolute position.
		if (activity.favFlags[activity.currentPosition] == 0) {
			
			// Storage is updated before the flag and the icon, so favFlags mirrors what was saved.
			activity.saveFavorite(1, activity.currentPosition);
			activity.favFlags[activity.currentPosition] = 1;
			
			toggleView.setImageResource(R.drawable.tab_icon0_p);
			activity.showToast("已经加入收藏！");
		} else {
			
			activity.saveFavorite(0, activity.currentPosition);
			activity.favFlags[activity.currentPosition] = 0;
			
			
			toggleView.setImageResource(R.drawable.tab_icon0);
			activity.showToast("已经取消收藏！");
		}		
	}
	
	final Page_TopicWrong activity;
}
