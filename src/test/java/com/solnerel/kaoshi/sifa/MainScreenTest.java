/*
 * Tests the main screen's tabs, the slide-out menu, the version text, the stats requests and the
 * subject choice. Each test builds a fresh main screen through Host.mainScreen, which opens the
 * shared database first. Where a click causes work that is posted rather than done at once,
 * Host.settle runs the main looper before state is read. The stats test binds a local HTTP server
 * on port 80 and stops it in a finally block.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnerel.kaoshi.data.LeftSliderLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's tabs, buttons, slide-out menu, version text, stats hits and subject choice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	/**
	 * The fragment in realtabcontent is the one the current tab shows.
	 */
	private static Fragment shown(Fragment_main main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
	}

	/**
	 * The chosen tab's background must come from bg_ico_press. Every other tab must have a
	 * ColorDrawable of color 0; any other drawable type throws ClassCastException here.
	 */
	private static void assertMarked(Fragment_main main, View marked) {
		for (View tab : new View[] {main.tabButton1, main.tabButton2, main.tabButton3}) {
			if (tab == marked) {
				assertEquals(R.drawable.bg_ico_press, shadowOf(tab.getBackground()).getCreatedFromResId());
			} else {
				assertEquals(0, ((ColorDrawable) tab.getBackground()).getColor());
			}
		}
	}

	@Test
	public void tabsSwapTheirFragmentsAndMarkTheChosenTab() {
		Fragment_main main = Host.mainScreen();
		assertTrue(shown(main) instanceof PracticeHomeFragment);
		// currentTab counts tabs from 1, matching btn1 to btn3.
		assertEquals(1, main.currentTab);

		main.findViewById(R.id.btn2).performClick();
		// Settling runs the looper, so a posted fragment transaction is applied before shown() is
		// read.
		Host.settle();
		assertTrue(shown(main) instanceof ChapterListFragment);
		assertEquals(2, main.currentTab);
		assertMarked(main, main.tabButton2);

		main.findViewById(R.id.btn3).performClick();
		Host.settle();
		assertTrue(shown(main) instanceof ExamSelectFragment);
		assertEquals(3, main.currentTab);
		assertMarked(main, main.tabButton3);

		main.findViewById(R.id.btn1).performClick();
		Host.settle();
		assertTrue(shown(main) instanceof PracticeHomeFragment);
		assertEquals(1, main.currentTab);
		assertMarked(main, main.tabButton1);
	}

	/**
	 * Every event uses y = 200 and the current time for both its down and event times. The event
	 * is recycled once it has been dispatched.
	 */
	private static void touch(View view, int action, float x) {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 200, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void menuOpensClosesAndFollowsADrag() throws Exception {
		Fragment_main main = Host.mainScreen();
		String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
		assertFalse(version.isEmpty());
		// The version text is built from the package's versionName, which must not be empty for
		// this check to mean anything.
		assertEquals("软件版本：" + version, ((TextView) main.findViewById(R.id.txt_ver)).getText().toString());

		LeftSliderLayout slider = main.findViewById(R.id.main_slider_layout);
		View menuButton = main.findViewById(R.id.Button_menu);
		menuButton.performClick();
		assertTrue(slider.isOpen());
		menuButton.performClick();
		assertFalse(slider.isOpen());
		menuButton.performClick();
		// Back closes a menu that the button has opened.
		main.onBackPressed();
		assertFalse(slider.isOpen());
		Host.settle();

		// Child 1 is the content that slides. The menu width is taken as four fifths of the
		// slider, so a 480-pixel slider gives a 384-pixel menu.
		View content = slider.getChildAt(1);
		int menuWidth = slider.getWidth() * 4 / 5;
		assertTrue(menuWidth > 100);
		// The first move from 10 to 40 starts the drag. The asserted translation counts only from
		// x = 40: with a 384-pixel menu, the content is at 288 after the second move.
		touch(slider, MotionEvent.ACTION_DOWN, 10);
		touch(slider, MotionEvent.ACTION_MOVE, 40);
		touch(slider, MotionEvent.ACTION_MOVE, 40 + menuWidth * 3 / 4);
		assertEquals(menuWidth * 3 / 4, content.getTranslationX(), 1);
		// Releasing past the asserted point leaves the menu open. Settling lets it animate to the
		// full menu width.
		touch(slider, MotionEvent.ACTION_UP, 40 + menuWidth * 3 / 4);
		assertTrue(slider.isOpen());
		Host.settle();
		assertEquals(menuWidth, content.getTranslationX(), 1);

		// The closing drag starts on the content, just right of the open menu's edge, and moves
		// back by three quarters of the menu plus 30.
		float x = menuWidth + 40;
		touch(slider, MotionEvent.ACTION_DOWN, x);
		touch(slider, MotionEvent.ACTION_MOVE, x - 30);
		touch(slider, MotionEvent.ACTION_MOVE, x - 30 - menuWidth * 3 / 4);
		touch(slider, MotionEvent.ACTION_UP, x - 30 - menuWidth * 3 / 4);
		assertFalse(slider.isOpen());
		Host.settle();
		assertEquals(0, content.getTranslationX(), 1);
	}

	@Test
	public void statsHitsReachTheServer() throws Exception {
		// The server's handler threads add to this list while the test thread reads it, so it is a
		// concurrent list.
		List<String> hits = new CopyOnWriteArrayList<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			hits.add(exchange.getRequestURI().toString());
			// Paths ending in .asp get status 200 and every other path gets 404. Either way no
			// body is sent, and every request is recorded.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith(".asp") ? 200 : 404, -1);
			exchange.close();
		});
		server.start();
		try {
			Host.mainScreen();
			// Both requests must arrive within waitFor's 15-second limit. On failure, the message
			// lists the hits seen so far.
			assertTrue(hits.toString(), Host.waitFor(() -> hits.contains("/sethit_new.asp?appname=kaoshi3")
					&& hits.contains("/akoaddhit.asp?appid=31")));
		} finally {
			// The port is released even when the assertion fails, so later tests can bind it
			// again.
			server.stop(0);
		}
	}

	@Test
	public void subjectChoiceSetsSavesAndOpensThePaper() {
		Fragment_main main = Host.mainScreen();
		PracticeHomeFragment home = (PracticeHomeFragment) shown(main);
		home.rootView.findViewById(R.id.Button_select).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(R.id.btn_select_2).performClick();
		// Choosing subject 2 closes the popup, sets AppGlobals.kemu, retitles the home fragment
		// and saves zykemu in the myflag preferences.
		assertFalse(popup.isShowing());
		assertEquals(2, AppGlobals.kemu);
		assertEquals("试卷二：刑事与行政法律制度", home.titleView.getText().toString());
		assertEquals(2, main.getSharedPreferences("myflag", 0).getInt("zykemu", 0));

		home.rootView.findViewById(R.id.shunxu).performClick();
		Intent order = shadowOf(main).getNextStartedActivity();
		assertEquals(2, order.getIntExtra("kemu", 0));
		// The practice intent carries the chosen subject and a name built from that subject.
		assertEquals("刑事与行政法律制度顺序练习", order.getStringExtra("name"));

		// Resetting the global and building a new main screen shows that the saved preference
		// restores subject 2 on start.
		AppGlobals.kemu = 1;
		Fragment_main again = Host.mainScreen();
		assertEquals(2, AppGlobals.kemu);
		home = (PracticeHomeFragment) shown(again);
		assertEquals("试卷二：刑事与行政法律制度", home.titleView.getText().toString());
	}
}
