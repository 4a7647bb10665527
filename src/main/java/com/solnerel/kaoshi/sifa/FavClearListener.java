/*
 * Clears every favourite on the favourites page, resetting each item's flag to 0 through
 * updateFavorite, then empties the list, refreshes the adapter and changes the title.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class FavClearListener implements View.OnClickListener {
	final Page_Fav3 page;

	FavClearListener(Page_Fav3 page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {		
		for (int i = 0; i < page.items.size(); i++) {
			// The item's second value picks the table: 1 exam, 2 zhenti, 3 mianshi; other values
			// are only removed from the list.
			if(page.items.get(i).getSecond()==1)
				page.updateFavorite("exam", 0,page.items.get(i).getFirst());
			else if(page.items.get(i).getSecond()==2)
				page.updateFavorite("zhenti", 0,page.items.get(i).getFirst());
			else if(page.items.get(i).getSecond()==3)
				page.updateFavorite("mianshi", 0,page.items.get(i).getFirst());
		}
		page.items .clear();
		page.adapter.notifyDataSetChanged();
		page.classtitle.setText("所有内容已经清空！");			    
	}
}
