package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExamRecordTest {
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** 考试记录: none yet, then the saved results listed, each opened without its answer button, then 清空. */
	@Test
	public void records() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.record).performClick();
		Page_ExamRecord3 empty = (Page_ExamRecord3) Host.follow(main);
		AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("目前没有考试记录！", shadowOf(none).getMessage().toString());
		// Confirming the empty-list dialog finishes the page.
		none.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(empty.isFinishing());

		// 59 and 60 get different images, so a score boundary lies between them. 100 gets a third
		// image.
		int[] scores = {59, 60, 100};
		int[] images = {R.drawable.result_shashou, R.drawable.result_daren, R.drawable.result_cheshen};
		for (int score : scores) {
			ContentValues row = new ContentValues();
			row.put("class", "1");
			row.put("score", String.valueOf(score));
			// time and datetime embed the score, so each listed row can be matched back to its
			// insert.
			row.put("time", "0:" + score + ":00");
			row.put("datetime", "2024年01月02日 10:" + score + ":00");
			AppGlobals.database.insert("examresult3", null, row);
		}
		main.findViewById(R.id.record).performClick();
		Page_ExamRecord3 page = (Page_ExamRecord3) Host.follow(main);
		ListView list = (ListView) page.findViewById(R.id.itemlist);
		assertEquals(3, list.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			View item = list.getAdapter().getView(i, null, list);
			// Rows are listed in insertion order and numbered from 1.
			assertEquals("第" + (i + 1) + "次考试（" + scores[i] + "分）", text(item, R.id.title));
			assertEquals("2024年01月02日 10:" + scores[i] + ":00", text(item, R.id.times));
			list.performItemClick(item, i, i);
			Page_ExamResult result = (Page_ExamResult) Host.follow(page);
			assertEquals(String.valueOf(scores[i]), text(result.getWindow().getDecorView(), R.id.score));
			assertEquals("0:" + scores[i] + ":00", text(result.getWindow().getDecorView(), R.id.times));
			assertEquals(images[i], shadowOf(((ImageView) result.findViewById(R.id.exam_result_image)).getDrawable()).getCreatedFromResId());
			// A result opened from the record list hides its answer button.
			assertEquals(View.GONE, result.findViewById(R.id.Button_daan).getVisibility());
		}

		// All three rows are laid out before clearing, so the later 0 shows the list was really
		// emptied.
		assertEquals(3, list.getChildCount());
		page.findViewById(R.id.delall).performClick();
		Host.settle();
		assertEquals("所有内容已经清空！", text(page.getWindow().getDecorView(), R.id.class_name));
		assertEquals(0, DatabaseUtils.queryNumEntries(AppGlobals.database, "examresult3"));
		assertEquals(0, list.getChildCount());
	}
}
