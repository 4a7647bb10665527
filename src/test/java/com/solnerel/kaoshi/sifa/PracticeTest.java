/*
 * Drives the main screen's practice entries under Robolectric and checks the lists and question
 * pagers they lead to. Each test builds the main screen through Host and clicks a button or popup
 * entry. It takes the screen that opens with Host.follow, then compares list rows with the pager's
 * "n/total" counter or its visible text. SearchTest reuses the pick and screen helpers.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each practice list opens the question pager on the questions selected for the chosen paper. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
	/**
	 * Clicks the row with a null view, passing the position as both index and id. It returns what
	 * Host.follow yields for the page that was clicked.
	 */
	static Activity pick(Activity page, ListView list, int position) {
		list.performItemClick(null, position, position);
		return Host.follow(page);
	}

	/**
	 * The paper choice sits in a popup opened by Button_select. The button with id is found in the
	 * latest popup window from the application shadow, so the popup must be opened first.
	 */
	static void popupButton(Fragment_main main, int id) {
		main.findViewById(R.id.Button_select).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
	}

	/**
	 * Joins the text of the whole window through Host.texts, so assertions can look for a run of
	 * labels separated by newlines.
	 */
	static String screen(Activity page) {
		return Host.texts(page.getWindow().getDecorView());
	}

	@Test
	public void sequentialBlocksOfTheChosenPaper() {
		Fragment_main main = Host.mainScreen();
		// Chooses the paper behind btn_select_2 before opening sequential practice, so the blocks
		// and pager belong to that paper.
		popupButton(main, R.id.btn_select_2);
		main.findViewById(R.id.shunxu).performClick();
		Activity blocks = Host.follow(main);
		ListView list = blocks.findViewById(R.id.itemlist);
		// Blocks hold 500 questions each: 3894 questions give seven full blocks up to 3500 and a
		// last block of 3894 − 3500 = 394.
		assertEquals("第1-500题 [共500题]|第501-1000题 [共500题]|第1001-1500题 [共500题]|第1501-2000题 [共500题]|"
				+ "第2001-2500题 [共500题]|第2501-3000题 [共500题]|第3001-3500题 [共500题]|第3501-3894题 [共394题]|", Host.rows(list));
		Activity pager = pick(blocks, list, 0);
		assertEquals("1/36", Host.count(pager));
		// Passing the screen text as the message shows the whole window when the contains check
		// fails.
		assertTrue(screen(pager), screen(pager).contains("习题练习\n夜间\n字体\n单项选择题\n第1题：试卷二 单选题 1\n"));
	}

	@Test
	public void emptySelectionShowsNoQuestionsAndClosesOnOk() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.shunxu).performClick();
		Activity blocks = Host.follow(main);
		// With no paper chosen, the second block has no questions. The pager is cast to Page_Topic
		// so isFinishing can be checked later.
		Page_Topic empty = (Page_Topic) pick(blocks, blocks.findViewById(R.id.itemlist), 1);
		// The dialog may appear after the screen starts, so the test polls until one exists.
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("目前没有题目！", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.waitFor(empty::isFinishing));
	}

	@Test
	public void chapterGroupsChildrenAndTheTwoTrees() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.zhangjie).performClick();
		Activity page = Host.follow(main);
		ListView groups = page.findViewById(R.id.list_group);
		ListView children = page.findViewById(R.id.list_child);
		// Children begin with an "all questions" row for the first group, then its sections: 5 + 5
		// = 10.
		assertEquals("第一章 10|第二章 8|", Host.rows(groups));
		assertEquals("全部试题 10|第一节 5|第二节 5|", Host.rows(children));
		assertEquals("1/10", Host.count(pick(page, children, 0)));
		assertEquals("1/5", Host.count(pick(page, children, 2)));
		// Tapping the second group opens its eight questions at once. Tapping the first group
		// starts no screen, as the next two lines check.
		assertEquals("1/8", Host.count(pick(page, groups, 1)));
		groups.performItemClick(null, 0, 0);
		assertNull(shadowOf(page).getNextStartedActivity());
		// btn_zhenti switches both lists to the past-paper chapters, and btn_moni switches them
		// back, as the group rows show.
		page.findViewById(R.id.btn_zhenti).performClick();
		assertEquals("第三章 10|第四章 8|", Host.rows(groups));
		Activity all = pick(page, children, 0);
		assertEquals("1/10", Host.count(all));
		assertTrue(screen(all).contains("第1题：试卷一 单选题 4\n"));
		page.findViewById(R.id.btn_moni).performClick();
		assertEquals("第一章 10|第二章 8|", Host.rows(groups));
	}

	@Test
	public void randomIntensivePastPapersAndTheCaseSet() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.suiji).performClick();
		Activity random = Host.follow(main);
		// Random practice opens the pager directly, with no list in between.
		assertEquals("1/36", Host.count(random));
		assertTrue(screen(random).contains("综合分析随机练习100题"));
		main.findViewById(R.id.qianghua).performClick();
		Activity intensive = Host.follow(main);
		ListView list = intensive.findViewById(R.id.itemlist);
		assertEquals("单选题强化练习 [共8题]|判断题强化练习 [共8题]|多选题强化练习 [共6题]|不定项选择题强化练习 [共8题]|"
				+ "材料分析题强化练习 [共6题]|", Host.rows(list));
		// Position 2 is the multiple-choice row with 6 questions.
		Activity multi = pick(intensive, list, 2);
		assertEquals("1/6", Host.count(multi));
		assertTrue(screen(multi).contains("多项选择题\n第1题：试卷一 多选题 1\n"));
		assertEquals("1/6", Host.count(pick(intensive, list, 4)));
		// btn2 changes the tab inside the main screen. After Host.settle the list is read from
		// main itself, and no new screen is followed.
		main.findViewById(R.id.btn2).performClick();
		Host.settle();
		ListView past = main.findViewById(R.id.itemlist);
		assertTrue(Host.rows(past).startsWith("试卷一 真题 第1套 [共5题]|试卷一 真题 第2套 [共5题]|试卷二 真题 第1套 [共5题]|"));
		Activity paper = pick(main, past, 1);
		assertEquals("1/5", Host.count(paper));
		assertTrue(screen(paper).contains("第1题：试卷一 真题 第2套 单选题\n"));
		// Returns to the first tab before the case-analysis entry btn_select_4 is chosen from the
		// popup.
		main.findViewById(R.id.btn1).performClick();
		Host.settle();
		popupButton(main, R.id.btn_select_4);
		Activity cases = Host.follow(main);
		assertEquals("1/27", Host.count(cases));
		assertTrue(screen(cases).contains("实例(案例)分析\n夜间\n字体\n案例分析题\n第1题：试卷一 案例分析题 1\n查看参考答案\n"));
	}
}
