/*
 * Tests PageIntroduce as it is reached in two ways. In the first, Page_Index starts it on first
 * start, and the test drives its four-page pager with synthetic swipes and Back key presses. In
 * the second, the menu opens it with pagein 21. The helpers share one pattern: send input, then
 * call Host.settle so the main looper runs what the input posted before the assertions read state.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** PageIntroduce: from the first start (pagein 0) and from the menu (pagein 21). */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {
	/**
	 * Drags from 90% of the width leftwards in eight steps of a tenth of the width and releases at
	 * 10%, an 80% drag that turns one page. For a 480-pixel pager, the drag goes from 432 down to
	 * 48. The settle lets the page snap into place.
	 */
	private static void swipeLeft(ViewPager pager) {
		long t = SystemClock.uptimeMillis();
		float x = pager.getWidth() * 0.9f, y = pager.getHeight() / 2f;
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 8; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * pager.getWidth() / 10f, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x - pager.getWidth() * 0.8f, y, 0));
		Host.settle();
	}

	/**
	 * Only ACTION_DOWN is sent, which is enough for the page's key handling checked here.
	 */
	private static void key(PageIntroduce intro, int code) {
		intro.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		Host.settle();
	}

	/**
	 * The lit dot must come from its own og drawable and every other dot from ow. Each is checked
	 * by the resource its drawable was created from.
	 */
	private static void assertDot(int lit, PageIntroduce intro) {
		int[] on = { R.drawable.og1, R.drawable.og2, R.drawable.og3, R.drawable.og4 };
		android.widget.ImageView[] dots = { intro.dot1, intro.dot2, intro.dot3, intro.dot4 };
		for (int i = 0; i < 4; i++) {
			assertEquals("dot " + (i + 1), i == lit ? on[i] : R.drawable.ow, shadowOf(dots[i].getDrawable()).getCreatedFromResId());
		}
	}

	/** The text pages among those the pager holds are in light.otf. */
	private static void assertFont(ViewPager pager) {
		// The pager holds only its attached pages as children, so only those are checked. A page
		// without txt1 or txt2 yields null and is skipped.
		for (int i = 0; i < pager.getChildCount(); i++) {
			for (int id : new int[] { R.id.txt1, R.id.txt2 }) {
				TextView text = (TextView) pager.getChildAt(i).findViewById(id);
				if (text != null) {
					assertEquals("light.otf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
				}
			}
		}
	}

	/** Four pages in light.otf; swiping moves the dots; Back steps back, then asks to exit; 开始 opens the main screen. */
	@Test
	public void introFromFirstStart() {
		Host.mountStorage();
		// Building Page_Index with storage mounted leads it to start the intro, which follow takes
		// off the queue and builds.
		PageIntroduce intro = (PageIntroduce) Host.follow(Robolectric.buildActivity(Page_Index.class).setup().get());
		ViewPager pager = (ViewPager) intro.findViewById(R.id.vPager);
		assertEquals(4, pager.getAdapter().getCount());
		assertFont(pager);

		swipeLeft(pager);
		swipeLeft(pager);
		assertEquals(2, pager.getCurrentItem());
		assertDot(2, intro);
		assertFont(pager);
		key(intro, KeyEvent.KEYCODE_BACK);
		assertEquals(1, pager.getCurrentItem());
		assertDot(1, intro);
		key(intro, KeyEvent.KEYCODE_BACK);
		assertEquals(0, pager.getCurrentItem());
		assertDot(0, intro);
		// No dialog exists yet, so the dialog found after the third Back on page 0 must come from
		// that key.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		key(intro, KeyEvent.KEYCODE_BACK);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请确认是否完全退出程序！", shadowOf(exit).getMessage().toString());
		// Reads the positive button's message out of the dialog's internal controller. This checks
		// the listener type without pressing the button, so the intro is still not finishing.
		Message confirm = ReflectionHelpers.getField(ReflectionHelpers.getField(exit, "mAlert"), "mButtonPositiveMessage");
		assertTrue(confirm.obj instanceof IntroduceExitConfirmListener);
		assertFalse(intro.isFinishing());

		// After the dialog is dismissed, three swipes from page 0 reach the last page, index 3,
		// where the start button is used.
		exit.dismiss();
		swipeLeft(pager);
		swipeLeft(pager);
		swipeLeft(pager);
		assertDot(3, intro);
		intro.startButton.performClick();
		Intent main = shadowOf(intro).getNextStartedActivity();
		assertEquals(Fragment_main.class.getName(), main.getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}

	/** From the menu's 软件介绍 (pagein 21): any key closes it, and 开始 only closes it. */
	@Test
	public void introFromMenuClosesOnAnyKey() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.btn_introduce).performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		// The menu marks this start with pagein 21, and the test reuses this same intent to open
		// the page twice below.
		assertEquals(21, open.getExtras().getInt("pagein"));
		while (shadowOf(main).getNextStartedActivity() != null) {
			// Page_Index's own start of the intro, left from opening the database
		}
		PageIntroduce intro = (PageIntroduce) Host.open(open);
		// A key that is not Back also closes a menu-opened intro.
		key(intro, KeyEvent.KEYCODE_VOLUME_UP);
		assertTrue(intro.isFinishing());

		intro = (PageIntroduce) Host.open(open);
		intro.startButton.performClick();
		assertTrue(intro.isFinishing());
		// When opened from the menu, the start button only finishes the page and starts no other
		// screen.
		assertNull(shadowOf(intro).getNextStartedActivity());
	}
}
