/*
 * Types keywords into the main screen's search box and checks the screen each search opens. A
 * one-character keyword is refused with a toast and opens nothing. A longer keyword opens a list
 * whose rows open the pager at the tapped row. A keyword with no match leaves the list empty and
 * sets a notice as the title.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search from the main screen's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	@Test
	public void keywordListsMatchesAndOpensOne() {
		Fragment_main main = Host.mainScreen();
		EditText box = main.findViewById(R.id.text);
		box.setText("材");
		main.findViewById(R.id.Button_search).performClick();
		// "材" is a single character, below the two-character minimum the toast names.
		assertEquals("关键字不能小于2个字符！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		box.setText("材料2");
		main.findViewById(R.id.Button_search).performClick();
		Activity found = Host.follow(main);
		ListView list = found.findViewById(R.id.itemlist);
		// The adapter is only set some time after the screen opens, so the test waits for it
		// before reading rows.
		Host.waitFor(() -> list.getAdapter() != null);
		assertEquals("搜索：材料2", ((TextView) found.findViewById(R.id.class_name)).getText().toString());
		assertTrue(Host.rows(list).startsWith("1 试卷一 材料2 单选题|2 试卷一 材料2 判断题|"));
		assertEquals(9, list.getCount());
		Activity pager = PracticeTest.pick(found, list, 1);
		// Tapping index 1 opens the pager on the second of the nine matches, hence 2/9.
		assertEquals("2/9", Host.count(pager));
		assertTrue(PracticeTest.screen(pager).contains("第2题：试卷一 材料2 判断题\n"));

		box.setText("没有的词");
		main.findViewById(R.id.Button_search).performClick();
		Activity none = Host.follow(main);
		TextView title = none.findViewById(R.id.class_name);
		// The no-match title is set after the screen opens, so it is polled for rather than read
		// at once.
		assertTrue(Host.waitFor(() -> "未搜到相关信息！".equals(title.getText().toString())));
		assertEquals(0, ((ListView) none.findViewById(R.id.itemlist)).getCount());
	}
}
