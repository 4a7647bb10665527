/*
 * Tests the favourites flow end to end. One exam row and one zhenti row are marked directly in the
 * shared database. The test then opens the favourites list from the main screen, checks its title,
 * count and row texts, opens the second row in the favourites pager, and clears everything. Each
 * page is built from the intent the previous one started, so the order of clicks, takes and
 * follows matters.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Favourites (Page_Fav3): exam and zhenti favourites listed, one opened in Page_TopicFav, all cleared. */
@RunWith(RobolectricTestRunner.class)
public class FavTest {

	@Test
	public void listsOpensAndClearsFavourites() {
		Fragment_main main = Host.mainScreen();
		// The marks are written before Page_Fav3 is built, so the page counts exactly these two
		// favourites.
		AppGlobals.database.execSQL("update exam set fav=? where id=?", new Object[] { 1, 6 });
		AppGlobals.database.execSQL("update zhenti set fav=? where id=?", new Object[] { 1, 1006 });

		// the menu's 收藏 opens the same page
		main.findViewById(R.id.btn_fav).performClick();
		// getNextStartedActivity removes this intent from the queue, so the follow below receives
		// the one started by Button_fav instead.
		assertEquals(Page_Fav3.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.Button_fav).performClick();
		Page_Fav3 fav = (Page_Fav3) Host.follow(main);
		TextView title = (TextView) fav.findViewById(R.id.class_name);
		ListView list = (ListView) fav.findViewById(R.id.itemlist);
		assertEquals("共收藏2题", title.getText().toString());
		assertEquals(2, list.getCount());
		assertTrue(Host.texts(list), Host.texts(list).contains("1\n试卷一 单选题 2\n2\n试卷一 真题 第2套 单选题"));

		// the zhenti row opens in the favourites pager on that question
		list.performItemClick(list.getChildAt(1), 1, 1);
		// Peeking leaves the intent on the queue, so Host.follow can still take and build it.
		Intent open = shadowOf(fav).peekNextStartedActivity();
		assertEquals(1, open.getIntExtra("mode", 0));
		Page_TopicFav topic = (Page_TopicFav) Host.follow(fav);
		assertEquals("2/2", topic.titleView.getText().toString());
		assertTrue(Host.texts(topic.itemViews[1]).contains("第2题：试卷一 真题 第2套 单选题"));

		// Clearing updates the same title and list objects in place, and it resets the fav column
		// of both tables, so their sum is 0.
		fav.findViewById(R.id.delall).performClick();
		assertEquals("所有内容已经清空！", title.getText().toString());
		assertEquals(0, list.getCount());
		assertEquals(0, WrongTest.read("exam", 6, "fav") + WrongTest.read("zhenti", 1006, "fav"));
	}
}
