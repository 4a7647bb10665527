package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wrong questions (Page_TopicWrong): exam rows answered wrong, then zhenti rows, in the pager. */
@RunWith(RobolectricTestRunner.class)
public class WrongTest {

	/** One int column of one row, read from the open database. */
	static int read(String table, int id, String column) {
		// table and column go into the SQL text, and only id is bound as an argument.
		try (Cursor c = AppGlobals.database.rawQuery("select " + column + " from " + table + " where id=?",
				new String[] { String.valueOf(id) })) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	private static String page(Page_TopicWrong wrong) {
		// The pager reuses pageCount views in turn, so position modulo pageCount gives the one
		// showing: with pageCount 3, position 4 uses pageItems[1].
		return Host.texts(wrong.pageItems[wrong.currentPosition % wrong.pageCount]);
	}

	/** 我的错题: exam row first, then zhenti row; answering, explanation, favourite and page picker on them. */
	@Test
	public void listsExamThenZhentiAndAnswersIntoTheRightTable() {
		Fragment_main main = Host.mainScreen();
		// exam 6 and zhenti 1006 are single-choice with answer 2 (B), answered wrong with A
		AppGlobals.database.execSQL("update exam set myanswer=? where id=?", new Object[] { 1, 6 });
		AppGlobals.database.execSQL("update zhenti set myanswer=? where id=?", new Object[] { 1, 1006 });
		main.findViewById(R.id.mywrong).performClick();
		Page_TopicWrong wrong = (Page_TopicWrong) Host.follow(main);

		// Only the two rows set wrong are listed: the exam row first, then the zhenti row.
		assertEquals("1/2", wrong.headerView.getText().toString());
		assertTrue(page(wrong), page(wrong).contains("第1题：试卷一 单选题 2"));

		// a wrong pick on the exam row is saved to exam and opens the explanation
		wrong.pageItems[0].findViewById(R.id.radioButtonC).performClick();
		// Picks are stored as numbers: A=1, B=2, C=3.
		assertEquals(3, read("exam", 6, "myanswer"));
		assertEquals(View.VISIBLE, wrong.pageItems[0].findViewById(R.id.exp).getVisibility());

		wrong.findViewById(R.id.btn_next).performClick();
		Host.settle();
		assertEquals("2/2", wrong.headerView.getText().toString());
		assertTrue(page(wrong), page(wrong).contains("第2题：试卷一 真题 第2套 单选题"));

		// explanation shown and hidden
		View exp = wrong.pageItems[1].findViewById(R.id.exp);
		wrong.findViewById(R.id.btn_answer).performClick();
		assertEquals(View.VISIBLE, exp.getVisibility());
		wrong.findViewById(R.id.btn_answer).performClick();
		assertEquals(View.GONE, exp.getVisibility());

		// the right pick on the zhenti row is saved to zhenti; favourite too
		wrong.pageItems[1].findViewById(R.id.radioButtonB).performClick();
		assertEquals(2, read("zhenti", 1006, "myanswer"));
		// A right pick on the last question gives this toast, since there is no next page.
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		wrong.findViewById(R.id.btn_fav).performClick();
		assertEquals(1, read("zhenti", 1006, "fav"));
		// fav goes only to the table of the shown row, so exam 6 keeps 0.
		assertEquals(0, read("exam", 6, "fav"));

		// page picker back to the first question
		wrong.findViewById(R.id.btn_pages).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("2/2", ((TextView) popup.getContentView().findViewById(R.id.textView1)).getText().toString());
		SeekBar bar = (SeekBar) popup.getContentView().findViewById(R.id.pop_seekbar);
		// setProgress alone does not jump. The jump comes from onStopTrackingTouch, called here by
		// hand, and progress 0 is question 1.
		bar.setProgress(0);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		Host.settle();
		assertEquals(0, wrong.currentPosition);
		assertEquals("1/2", wrong.headerView.getText().toString());
	}

	/** The menu's 错题 with nothing answered wrong: "目前没有题目！" shows, the buttons hold, 退出 closes. */
	@Test
	public void emptyListShowsDialogAndClosesOnOk() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.btn_wrong).performClick();
		Page_TopicWrong wrong = (Page_TopicWrong) Host.follow(main);

		AlertDialog none = null;
		// Several dialogs may have been shown, so the loop takes the showing one whose text holds
		// the message.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && Host.texts(d.getWindow().getDecorView()).contains("目前没有题目！")) {
				none = (AlertDialog) d;
			}
		}
		assertNotNull(none);
		assertEquals("错题练习", ((TextView) wrong.findViewById(R.id.fenlei_name)).getText().toString());
		none.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(wrong.isFinishing());
	}
}
