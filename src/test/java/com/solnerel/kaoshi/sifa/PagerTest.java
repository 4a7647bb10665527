/*
 * Tests answering in the question pager, Page_Topic, and in Page_TopicFav for favourites and the
 * case set. Most tests reach paper 1's first block through sequential(). They then click options
 * inside the recycled page views and read the saved answers back from AppGlobals.database with
 * column(). Jumps go through the page popup's seek bar. Two tests bind a local HTTP server on port
 * 80 and stop it in a finally block.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Answering in the question pager (Page_Topic, and Page_TopicFav for the case set and favourites). */
@RunWith(RobolectricTestRunner.class)
public class PagerTest {
	/** 顺序练习, first block of paper 1: its 36 exam rows in id order (1-30, then 91-96 with case material). */
	static Page_Topic sequential() {
		// Goes from the main screen to the block list, picks block 0 and waits until the pager
		// shows its count, so the questions are loaded.
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.shunxu).performClick();
		Activity blocks = Host.follow(main);
		Page_Topic page = (Page_Topic) PracticeTest.pick(blocks, blocks.findViewById(R.id.itemlist), 0);
		Host.count(page);
		return page;
	}

	/**
	 * Page views are reused in turn, so question index maps to slot index modulo the number of
	 * slots. With three slots, questions 0 and 3 share slot 0.
	 */
	static View shown(View[] slots, int index, int id) {
		return slots[index % slots.length].findViewById(id);
	}

	static View shown(Page_Topic page, int id) {
		return shown(page.itemViews, page.currentIndex, id);
	}

	/**
	 * Identifies an option's current mark by the resource its button drawable was created from.
	 */
	static int mark(View option) {
		return shadowOf(((RadioButton) option).getButtonDrawable()).getCreatedFromResId();
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Returns the first column of the first row. With no rows, getInt throws instead of returning
	 * 0.
	 */
	static int column(String sql) {
		try (Cursor c = AppGlobals.database.rawQuery(sql, null)) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	/**
	 * The seek bar's progress is a 0-based question index, so progress 30 shows 31/36.
	 * onStopTrackingTouch is called directly, because setProgress alone does not reach it.
	 */
	static void seek(Activity page, int progress) {
		page.findViewById(R.id.btn_pages).performClick();
		SeekBar bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_seekbar);
		bar.setProgress(progress);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		Host.settle();
	}

	@Test
	public void singleChoiceAndTrueFalseAreMarkedAndSaved() {
		Page_Topic page = sequential();
		assertEquals("选项B", text(shown(page, R.id.radioButtonB)));
		// Choosing B first marks it btn_radio_n and shows the explanation. The later click on A
		// changes nothing, so the saved answer stays 2, the number of B.
		shown(page, R.id.radioButtonB).performClick();
		assertEquals(R.drawable.btn_radio_n, mark(shown(page, R.id.radioButtonB)));
		assertEquals(View.VISIBLE, shown(page, R.id.exp).getVisibility());
		shown(page, R.id.radioButtonA).performClick();
		assertEquals(2, column("select myanswer from exam where id=1"));
		page.findViewById(R.id.btn_next).performClick();
		assertEquals("正确", text(shown(page, R.id.radioButtonA)));
		// A is 正确 here and is marked btn_radio_y. It is saved as 1, and the pager then moves on by
		// itself to 3/36.
		shown(page, R.id.radioButtonA).performClick();
		assertEquals(R.drawable.btn_radio_y, mark(shown(page, R.id.radioButtonA)));
		assertEquals(1, column("select myanswer from exam where id=2"));
		Host.settle();
		assertEquals("3/36", Host.count(page));
	}

	@Test
	public void multiChoicePacksDigitsAndCaseShowsItsReferenceAnswer() {
		Page_Topic page = sequential();
		// Progress 2 is the third question, a multi-choice one; submitting with nothing chosen
		// only shows a toast.
		seek(page, 2);
		shown(page, R.id.Confirm).performClick();
		assertEquals("请选择答案后再提交！", ShadowToast.getTextOfLatestToast());
		for (int id : new int[] {R.id.radioButtonA, R.id.radioButtonC, R.id.radioButtonD}) {
			shown(page, id).performClick();
		}
		assertEquals(R.drawable.btn_radio_s, mark(shown(page, R.id.radioButtonC)));
		shown(page, R.id.Confirm).performClick();
		// Chosen options are packed as digits in order, so A, C and D are saved as 134.
		assertEquals(134, column("select myanswer from exam where id=3"));
		Host.settle();
		assertEquals("4/36", Host.count(page));
		shown(page, R.id.radioButtonA).performClick();
		shown(page, R.id.radioButtonC).performClick();
		shown(page, R.id.Confirm).performClick();
		// A and C are saved as 13. Afterwards B carries btn_radio_y and A carries btn_radio_s.
		assertEquals(13, column("select myanswer from exam where id=4"));
		assertEquals(R.drawable.btn_radio_y, mark(shown(page, R.id.radioButtonB)));
		assertEquals(R.drawable.btn_radio_s, mark(shown(page, R.id.radioButtonA)));
		assertEquals(View.VISIBLE, shown(page, R.id.exp).getVisibility());
		page.findViewById(R.id.btn_next).performClick();
		// On this question Confirm reads 查看参考答案, and the explanation stays hidden until it is
		// pressed.
		assertEquals("查看参考答案", text(shown(page, R.id.Confirm)));
		assertEquals(View.GONE, shown(page, R.id.exp).getVisibility());
		shown(page, R.id.Confirm).performClick();
		assertEquals(View.VISIBLE, shown(page, R.id.exp).getVisibility());
		assertTrue(text(shown(page, R.id.explan)).contains("参考答案：试卷一 案例分析题 1 的参考答案"));
	}

	@Test
	public void explanationFavouritePagingAndTheSavedPosition() {
		Page_Topic page = sequential();
		page.findViewById(R.id.btn_answer).performClick();
		assertEquals(View.VISIBLE, shown(page, R.id.exp).getVisibility());
		page.findViewById(R.id.btn_answer).performClick();
		assertEquals(View.GONE, shown(page, R.id.exp).getVisibility());
		// The favourite button toggles the fav column: a first press sets it to 1, and a second
		// resets it to 0.
		page.findViewById(R.id.btn_fav).performClick();
		assertEquals("已经加入收藏！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, column("select fav from exam where id=1"));
		page.findViewById(R.id.btn_fav).performClick();
		assertEquals(0, column("select fav from exam where id=1"));
		page.findViewById(R.id.btn_pre).performClick();
		assertEquals("这是第一题！", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.btn_next).performClick();
		assertEquals("2/36", Host.count(page));
		// The material view is hidden for question 2 and shown once the jump lands on question 31.
		assertEquals(View.GONE, page.findViewById(R.id.item).getVisibility());
		seek(page, 30);
		assertEquals("31/36", Host.count(page));
		assertEquals(View.VISIBLE, page.findViewById(R.id.item).getVisibility());
		assertEquals("分析题(11)：请看资料后答题", text(page.findViewById(R.id.toptext)));
		// The position is saved 0-based, as 30, under chapter 100 and bank 0. Reopening with the
		// same intent resumes at 31/36.
		assertEquals(30, column("select pageid from save3 where zhangjieid=100 and bankid=0"));
		assertEquals("31/36", Host.count(Host.open(page.getIntent())));
	}

	@Test
	public void fontSizeAndNightModeAreKept() {
		Page_Topic page = sequential();
		// The huge size gives the question text size 22. Night mode finishes the page and starts a
		// new one on the same question.
		page.findViewById(R.id.fontmode).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_huge).performClick();
		assertEquals(22f, ((TextView) shown(page, R.id.question)).getTextSize(), 0);
		page.findViewById(R.id.nightmode).performClick();
		assertTrue(page.isFinishing());
		Page_Topic night = (Page_Topic) Host.follow(page);
		assertEquals("1/36", Host.count(night));
		View root = ((ViewGroup) night.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0xFF1E1E1E, ((ColorDrawable) root.getBackground()).getColor());
		// Re-running start-up shows that both settings were kept beyond the in-memory page.
		Host.openDatabase();
		assertTrue(AppGlobals.nightMode);
		assertEquals(22f, AppGlobals.fontSize, 0);
	}

	@Test
	public void questionImageIsFetchedCachedAndShown() throws Exception {
		String src = "http://update-server.example/img/q1.png";
		// The cache file is named after the image URL's hashCode, under esun_msg.
		File cached = new File(Environment.getExternalStorageDirectory(), "esun_msg/" + src.hashCode() + ".png");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 20 by 10 PNG is served for this path only.
		ImageIO.write(new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB), "png", png);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/img/q1.png", x -> {
			x.sendResponseHeaders(200, png.size());
			x.getResponseBody().write(png.toByteArray());
			x.close();
		});
		server.start();
		Page_Topic page;
		try {
			page = sequential();
			TextView question = (TextView) shown(page, R.id.question);
			// On first load the image is shown 30 wide, and it must also be cached by then.
			assertTrue(Host.waitFor(() -> cached.exists() && image(question).getBounds().width() == 30));
		} finally {
			server.stop(0);
		}
		// The server is already stopped, so this page can only load the image from the cached
		// file, whose intrinsic width is 20.
		Page_Topic again = (Page_Topic) Host.open(page.getIntent());
		assertEquals(20, image((TextView) shown(again, R.id.question)).getIntrinsicWidth());
	}

	/**
	 * Takes the first ImageSpan in the text; with none, indexing the empty array throws.
	 */
	static android.graphics.drawable.Drawable image(TextView view) {
		return ((Spanned) view.getText()).getSpans(0, view.length(), ImageSpan.class)[0].getDrawable();
	}

	/** Favourites 0 and 3 share a page view: an answered multi-choice question shown again marks only its own answer. */
	@Test
	public void sharedPageViewShowsOnlyItsOwnAnswer() {
		Host.openDatabase();
		// Four favourites give the count 1/4. Favourites 0 and 3 fall in the same slot, so the
		// second answer is given in a reused view.
		AppGlobals.database.execSQL("update exam set fav=1 where id in (3, 4, 8, 9)");
		Intent favourites = new Intent(RuntimeEnvironment.getApplication(), Page_TopicFav.class).putExtra("page", 0).putExtra("mode", 1).putExtra("name", "收藏题目");
		Page_TopicFav fav = (Page_TopicFav) Host.open(favourites);
		assertEquals("1/4", Host.count(fav));
		for (int id : new int[] {R.id.radioButtonB, R.id.Confirm}) {
			shown(fav.itemViews, 0, id).performClick();
		}
		seek(fav, 3);
		for (int id : new int[] {R.id.radioButtonA, R.id.Confirm}) {
			shown(fav.itemViews, 3, id).performClick();
		}
		seek(fav, 0);
		seek(fav, 3);
		// After moving away and back, question 3 shows only its own marks. C is y, and B and D
		// keep their normal drawables, with nothing carried over from question 0.
		assertEquals(R.drawable.btn_radio_y, mark(shown(fav.itemViews, 3, R.id.radioButtonC)));
		assertEquals(R.drawable.btn_radio_nomal_b, mark(shown(fav.itemViews, 3, R.id.radioButtonB)));
		assertEquals(R.drawable.btn_radio_nomal_d, mark(shown(fav.itemViews, 3, R.id.radioButtonD)));
	}

	@Test
	public void caseSetAndFavouritesInTheSecondPager() {
		Page_Topic topic = sequential();
		// Marks questions 1 and 3 as favourites, so the favourites pager below holds exactly two.
		topic.findViewById(R.id.btn_fav).performClick();
		seek(topic, 2);
		topic.findViewById(R.id.btn_fav).performClick();
		Intent favourites = new Intent(topic, Page_TopicFav.class).putExtra("page", 0).putExtra("mode", 1).putExtra("name", "收藏题目");
		Page_TopicFav fav = (Page_TopicFav) Host.open(favourites);
		assertEquals("1/2", Host.count(fav));
		shown(fav.itemViews, 0, R.id.radioButtonC).performClick();
		assertEquals(R.drawable.btn_radio_n, mark(shown(fav.itemViews, 0, R.id.radioButtonC)));
		// The single-choice answer C is saved as 3.
		assertEquals(3, column("select myanswer from exam where id=1"));
		fav.findViewById(R.id.btn_next).performClick();
		for (int id : new int[] {R.id.radioButtonB, R.id.radioButtonD, R.id.Confirm}) {
			shown(fav.itemViews, 1, id).performClick();
		}
		// The multi-choice answer B and D is saved as 24.
		assertEquals(24, column("select myanswer from exam where id=3"));
		assertEquals(R.drawable.btn_radio_y, mark(shown(fav.itemViews, 1, R.id.radioButtonC)));

		// Mode 5 opens the case set, whose first question shows its reference answer after
		// Confirm.
		Intent cases = new Intent(topic, Page_TopicFav.class).putExtra("mode", 5).putExtra("page", 0).putExtra("name", "实例(案例)分析");
		Page_TopicFav set = (Page_TopicFav) Host.open(cases);
		shown(set.itemViews, 0, R.id.Confirm).performClick();
		assertTrue(text(shown(set.itemViews, 0, R.id.explan)).contains("参考答案：试卷一 案例分析题 1 的参考答案"));
		// Progress 26 is the last of 27, zhenti row 1030. Next on the last question gives a toast,
		// and the previous button returns to 26/27, slot index 25.
		seek(set, 26);
		assertEquals("27/27", Host.count(set));
		set.findViewById(R.id.btn_fav).performClick();
		assertEquals(1, column("select fav from zhenti where id=1030"));
		set.findViewById(R.id.btn_next).performClick();
		assertEquals("这是最后一题！", ShadowToast.getTextOfLatestToast());
		set.findViewById(R.id.btn_pre).performClick();
		assertEquals("26/27", Host.count(set));
		set.findViewById(R.id.btn_answer).performClick();
		assertEquals(View.VISIBLE, shown(set.itemViews, 25, R.id.exp).getVisibility());
	}
}
