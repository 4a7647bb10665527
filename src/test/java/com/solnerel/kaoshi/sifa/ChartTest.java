package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Statistics (Page_Chart3): counts and rates from exam and zhenti, the pie and its taps. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {

	private static String text(Page_Chart3 chart, int id) {
		return ((TextView) chart.findViewById(id)).getText().toString();
	}

	/**
	 * The down event fixes the touch point, and performClick then acts on it. No up event is sent.
	 */
	private static void tap(Page_Chart3 chart, float x, float y) {
		long now = SystemClock.uptimeMillis();
		chart.chartView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		chart.chartView.performClick();
	}

	/** 统计 with 3 right (two exam, one zhenti) and 1 wrong (zhenti) of 144 questions. */
	@Test
	public void countsRatesAndPie() {
		Fragment_main main = Host.mainScreen();
		// Two exam rows and two zhenti rows are answered. Together they give 3 right and 1 wrong.
		AppGlobals.database.execSQL("update exam set myanswer=? where id=?", new Object[] { 2, 6 });
		AppGlobals.database.execSQL("update exam set myanswer=? where id=?", new Object[] { 3, 11 });
		AppGlobals.database.execSQL("update zhenti set myanswer=? where id=?", new Object[] { 2, 1006 });
		AppGlobals.database.execSQL("update zhenti set myanswer=? where id=?", new Object[] { 1, 1007 });
		main.findViewById(R.id.tongji).performClick();
		Page_Chart3 chart = (Page_Chart3) Host.follow(main);

		assertEquals("4", text(chart, R.id.practice_done_count));
		assertEquals("3", text(chart, R.id.practice_right_count));
		assertEquals("1", text(chart, R.id.practice_error_count));
		// The rates are truncated. 4 of 144 is about 2.8%, which shows as 2%. 3 of 4 is 75% and 1
		// of 4 is 25%.
		assertEquals("2%", text(chart, R.id.practice_done_rate));
		assertEquals("75%", text(chart, R.id.practice_right_rate));
		assertEquals("25%", text(chart, R.id.practice_error_rate));
		assertEquals(3, chart.series.getItemCount());
		// Slice 2 is the not-done slice: 144 - 4 = 140.
		assertEquals(140, (int) chart.series.getValue(2));

		// a tap right of the centre lands in the not-done slice; a corner is outside the pie
		float cx = chart.chartView.getWidth() / 2f, cy = chart.chartView.getHeight() / 2f;
		// This point is a quarter of the half-width right of the centre, which lies inside the
		// pie.
		tap(chart, cx + cx / 4, cy);
		assertEquals("140题", ShadowToast.getTextOfLatestToast());
		assertTrue(chart.renderer.getSeriesRendererAt(2).isHighlighted());
		// Pixel 1,1 is in the corner, outside the circle, so no slice is picked.
		tap(chart, 1, 1);
		assertEquals("未选择区域！", ShadowToast.getTextOfLatestToast());
	}

	/** The menu's 统计 with nothing answered: counts 0, rates blank, the pie all not done and repainted. */
	@Test
	public void nothingAnswered() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.btn_tongji).performClick();
		Page_Chart3 chart = Robolectric.buildActivity(Page_Chart3.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// The flag is cleared before waiting, so the invalidation seen later comes from the loaded
		// data.
		shadowOf(chart.chartView).clearWasInvalidated();
		assertTrue(Host.waitFor(() -> chart.series.getItemCount() == 3));
		Host.settle();
		assertTrue(shadowOf(chart.chartView).wasInvalidated());

		assertEquals("0", text(chart, R.id.practice_done_count));
		// With nothing answered, all three rates are empty text rather than 0%.
		assertEquals("", text(chart, R.id.practice_done_rate) + text(chart, R.id.practice_right_rate) + text(chart, R.id.practice_error_rate));
		assertEquals(0, (int) (chart.series.getValue(0) + chart.series.getValue(1)));
		assertEquals(144, (int) chart.series.getValue(2));
	}
}
