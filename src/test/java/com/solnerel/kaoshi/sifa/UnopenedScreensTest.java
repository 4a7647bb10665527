package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens no code opens (Page_ZhangjieSL, Page_ZhangjieMSSub, Page_ShenLun), opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private static String title(android.app.Activity screen) {
		return ((TextView) screen.findViewById(R.id.class_name)).getText().toString();
	}

	/**
	 * Unlike PracticeTest.pick, the listener gets the row view built by the adapter, not null.
	 */
	private static void click(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Chapter classes of fatherclassid 2, then 1 by the radio button; a row opens the chapter screen. */
	@Test
	public void zhangjieSL() {
		// Only the database is opened, because these screens are entered by intent rather than
		// from the main screen.
		Host.openDatabase();
		Page_ZhangjieSL sl = (Page_ZhangjieSL) Host.open(intent(Page_ZhangjieSL.class));
		ListView list = (ListView) sl.findViewById(R.id.itemlist);
		assertEquals("章节练习", title(sl));
		// fatherclassid 2 shows first (第三章, 第四章), and btn_moni turns to 1.
		assertEquals("第三章\n[共10题]\n第四章\n[共8题]\n", Host.texts(list));

		sl.findViewById(R.id.btn_moni).performClick();
		Host.settle();
		assertEquals("第一章\n[共10题]\n第二章\n[共8题]\n", Host.texts(list));

		click(list, 1);
		Page_ZhangjieSLSub sub = (Page_ZhangjieSLSub) Host.follow(sl);
		assertEquals("第二章", title(sub));
		// The chosen row's fatherclass goes along as the extra: 1 after btn_moni.
		assertEquals(1, sub.getIntent().getIntExtra("fatherclass", 0));

		// With no class rows under fatherclassid 2, a freshly opened screen titles itself
		// 未找到相关内容！.
		AppGlobals.database.execSQL("delete from class where fatherclassid=?", new Object[] { 2 });
		assertEquals("未找到相关内容！", title(Host.open(intent(Page_ZhangjieSL.class))));
	}

	/** mianshiclass groups on the left; a group with children fills the right list; a child opens the pager. */
	@Test
	public void zhangjieMSSub() {
		Host.openDatabase();
		// 专题二 gets a child, so a tap on it shows its own right list
		AppGlobals.database.execSQL("update mianshiclass set haschild=? where classid=?", new Object[] { 1, 702 });
		// The new child has num 0, so it lists with 0, while 专题二 still shows 2.
		AppGlobals.database.execSQL("insert into mianshiclass (classid, fatherclassid, bankid, num, title) values (?, ?, ?, ?, ?)",
				new Object[] { 721, 702, 500546, 0, "专题二 第一节" });
		Page_ZhangjieMSSub ms = (Page_ZhangjieMSSub) Host.open(intent(Page_ZhangjieMSSub.class).putExtra("name", "专题练习"));
		ListView groups = (ListView) ms.findViewById(R.id.list_group);
		ListView children = (ListView) ms.findViewById(R.id.list_child);
		assertEquals("专题练习", title(ms));
		// The first group's children show before any tap.
		assertEquals("专题一\n4\n专题二\n2\n", Host.texts(groups));

		assertEquals("全部试题\n4\n专题一 第一节\n2\n专题一 第二节\n2\n", Host.texts(children));
		click(groups, 1);
		Host.settle();
		assertEquals("全部试题\n2\n专题二 第一节\n0\n", Host.texts(children));

		click(children, 1);
		Page_Topic topic = (Page_Topic) Host.follow(ms);
		// num is only a shown number: the child with num 0 still gives a positive questionCount.
		assertEquals(721, topic.chapterId);
		assertTrue(topic.questionCount > 0);
		assertTrue(Host.texts(topic.getWindow().getDecorView()).contains("第1题："));
	}

	/** zhenticlass rows under the class id; a row opens its past paper in the pager. */
	@Test
	public void shenLun() {
		Host.openDatabase();
		Page_ShenLun sl = (Page_ShenLun) Host.open(intent(Page_ShenLun.class).putExtra("classid", 1772).putExtra("name", "历年真题"));
		ListView list = (ListView) sl.findViewById(R.id.itemlist);
		assertEquals("历年真题", title(sl));
		// Six zhenticlass rows under classid 1772. The last two are paper one sets 2 then 1, so
		// row 5 is set 1.
		assertEquals(6, list.getCount());
		assertTrue(Host.texts(list), Host.texts(list).endsWith("试卷一 真题 第2套\n[共5题]\n试卷一 真题 第1套\n[共5题]\n"));

		click(list, 5);
		Page_Topic topic = (Page_Topic) Host.follow(sl);
		assertEquals("1/5", topic.titleView.getText().toString());
		assertTrue(Host.texts(topic.getWindow().getDecorView()).contains("第1题：试卷一 真题 第1套 单选题"));
	}
}
