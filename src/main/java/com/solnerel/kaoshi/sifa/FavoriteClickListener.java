package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.ImageView;

class FavoriteClickListener implements View.OnClickListener {
    final Page_Topic topic;

    FavoriteClickListener(Page_Topic pageTopic) {
        topic = pageTopic;
    }

    /**
     * favFlags holds 0 or 1 per question index for not favourited or favourited. The stored
     * flag, the favFlags entry and the tab icon are changed together so they stay in step.
     */
    public void onClick(View v) {
        if (topic.favFlags[topic.currentIndex] == 0) {
            // Passes 1 to mark the current question's id as favourite and 0 to clear it.
            topic.saveFavorite(topic.tableName, 1, topic.questionIds[topic.currentIndex]);
            topic.favFlags[topic.currentIndex] = 1;

            ImageView sView = (ImageView) topic.findViewById(R.id.imageview_fav);
            sView.setImageResource(R.drawable.tab_icon0_p);

            topic.showToast("已经加入收藏！");
        } else {
            topic.saveFavorite(topic.tableName, 0, topic.questionIds[topic.currentIndex]);
            topic.favFlags[topic.currentIndex] = 0;

            ImageView sView = (ImageView) topic.findViewById(R.id.imageview_fav);
            sView.setImageResource(R.drawable.tab_icon0);

            topic.showToast("已经取消收藏！");
        }
    }

}
