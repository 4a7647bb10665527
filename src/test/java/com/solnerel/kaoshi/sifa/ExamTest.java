package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnerel.kaoshi.data.ExamQuestion;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
	/**
	 * Answer digits are 1-based, so answer 1 is option A at index 0.
	 */
	private static final int[] OPTIONS = {R.id.radioButtonA, R.id.radioButtonB, R.id.radioButtonC, R.id.radioButtonD};

	/** The main screen's 模拟考试 tab, then the paper's button; the exam as the app starts it, questions loaded. */
	static ActivityController<Page_Exam3> openExam(int button) {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.btn3).performClick();
		Host.settle();
		main.findViewById(button).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<Page_Exam3> exam = Robolectric.buildActivity(Page_Exam3.class, intent).setup();
		// Questions load in the background. The progress bar going to GONE marks the load as done.
		assertTrue(Host.waitFor(() -> exam.get().progressBar.getVisibility() == View.GONE));
		return exam;
	}

	/** The page view showing question i (the pager holds its neighbours too). */
	static View page(Page_Exam3 exam, int i) {
		ViewPager pager = exam.viewPager;
		for (int c = 0; c < pager.getChildCount(); c++) {
			View child = pager.getChildAt(c);
			// The page is matched by its question number text, because the pager's children hold
			// neighbour pages in no fixed order.
			if (((TextView) child.findViewById(R.id.question)).getText().toString().startsWith("第" + (i + 1) + "题")) {
				return child;
			}
		}
		throw new AssertionError("question " + (i + 1) + " not on the pager");
	}

	static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static String text(Page_Exam3 exam, int id) {
		return ((TextView) exam.findViewById(id)).getText().toString();
	}

	static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Paper 1 by use: load, count, timer, single and multi answers, answer card, hand-in, result page. */
	@Test
	public void mockExam() {
		Page_Exam3 exam = openExam(R.id.btn_exam1).get();
		int n = exam.questions.size();
		assertEquals("1/" + n, text(exam, R.id.pages));
		// Paper 1 counts down from 3 hours, so the first ticks read 2:59 and some seconds.
		assertTrue(Host.waitFor(() -> text(exam, R.id.fenlei_name).matches("2:59:\\d\\d")));

		// question 1 answered right, question 2 wrong: the pager moves on after each
		ExamQuestion first = exam.questions.get(0);
		page(exam, 0).findViewById(OPTIONS[first.getAnswer() - 1]).performClick();
		assertEquals(first.getAnswer(), first.getMyAnswer());
		assertTrue(Host.waitFor(() -> exam.currentIndex == 1));
		assertEquals("2/" + n, text(exam, R.id.pages));
		ExamQuestion second = exam.questions.get(1);
		// answer % 4 always picks a different option. Answer 4 gives index 0, which is A and is
		// recorded as 1. Answer 2 gives index 2, which is C and is recorded as 3.
		page(exam, 1).findViewById(OPTIONS[second.getAnswer() % 4]).performClick();
		assertEquals(second.getAnswer() % 4 + 1, second.getMyAnswer());
		assertTrue(Host.waitFor(() -> exam.currentIndex == 2));

		// the answer card shows right, wrong and open questions and jumps to the first multi-choice one
		exam.findViewById(R.id.btn_pages).performClick();
		PopupWindow card = popup();
		GridView grid = (GridView) card.getContentView().findViewById(R.id.examitem);
		ListAdapter cells = grid.getAdapter();
		assertEquals(n, cells.getCount());
		// The card uses r for a right answer, w for a wrong one and the plain background for an
		// open question.
		assertEquals(R.drawable.bg_examitem_r, resId(cells.getView(0, null, grid).findViewById(R.id.ll).getBackground()));
		assertEquals(R.drawable.bg_examitem_w, resId(cells.getView(1, null, grid).findViewById(R.id.ll).getBackground()));
		assertEquals(R.drawable.bg_examitem, resId(cells.getView(2, null, grid).findViewById(R.id.ll).getBackground()));
		int multi = 0;
		// Mode 3 marks a multi-choice question. The loop expects at least one in the paper.
		while (exam.questions.get(multi).getMode() != 3) {
			multi++;
		}
		grid.performItemClick(null, multi, multi);
		Host.settle();
		assertFalse(card.isShowing());
		assertEquals(multi, exam.currentIndex);
		assertEquals((multi + 1) + "/" + n, text(exam, R.id.pages));

		// multi-choice: submit needs a pick, then records the picked options as digits
		View p = page(exam, multi);
		p.findViewById(R.id.Confirm).performClick();
		assertEquals("这是多选题，请选择答案后提交！", ShadowToast.getTextOfLatestToast());
		ExamQuestion q = exam.questions.get(multi);
		// Multi-choice answers are stored as one digit per picked option, for example 134 for A, C
		// and D.
		for (char digit : String.valueOf(q.getAnswer()).toCharArray()) {
			p.findViewById(OPTIONS[digit - '1']).performClick();
		}
		p.findViewById(R.id.Confirm).performClick();
		assertEquals(q.getAnswer(), q.getMyAnswer());

		// 交卷 asks, then scores 1 (single) + 2 (multi), saves the row and opens the result
		exam.findViewById(R.id.jiaoquan).performClick();
		PopupWindow ask = popup();
		// Three questions were answered, so n - 3 remain open.
		assertEquals("您还有" + (n - 3) + "道题未做，是否交卷？", ((TextView) ask.getContentView().findViewById(R.id.content)).getText().toString());
		ask.getContentView().findViewById(R.id.btnOk).performClick();
		Page_ExamResult result = (Page_ExamResult) Host.follow(exam);
		// 1 for the right single plus 2 for the multi gives 3. The wrong single adds nothing.
		assertEquals("3", ((TextView) result.findViewById(R.id.score)).getText().toString());
		assertTrue(((TextView) result.findViewById(R.id.times)).getText().toString().matches("0:00:\\d\\d"));
		assertEquals(R.drawable.result_shashou, resId(((ImageView) result.findViewById(R.id.exam_result_image)).getDrawable()));
		assertEquals(View.VISIBLE, result.findViewById(R.id.Button_daan).getVisibility());
		try (Cursor row = AppGlobals.database.rawQuery("select score from examresult3", null)) {
			// The last row is the result just saved by this hand-in.
			assertTrue(row.moveToLast());
			assertEquals(3, row.getInt(0));
		}
	}

	/** Each paper's questions come from its banks in load order (singles, multis, then case groups) under its time limit. */
	@Test
	public void papers() {
		int[] buttons = {R.id.btn_exam1, R.id.btn_exam2, R.id.btn_exam3};
		String[] names = {"试卷一", "试卷二", "试卷三"};
		// Paper 1 runs 3 hours and papers 2 and 3 run 2.5 hours, so the first tick starts with
		// these.
		String[] hours = {"2:59:", "2:29:", "2:29:"};
		for (int p = 0; p < 3; p++) {
			Page_Exam3 exam = openExam(buttons[p]).get();
			StringBuilder order = new StringBuilder();
			for (ExamQuestion q : exam.questions) {
				assertTrue(q.getQuestion(), q.getQuestion().startsWith(names[p]));
				// A plain question gives its mode then its score. A case question gives c, then
				// its quesId, then its score.
				order.append(q.getTopQuestion() == null ? "" + q.getMode() + q.getScore() : "c" + q.getQuesId() + q.getScore()).append(' ');
			}
			// The expected order is six singles worth 1, six multis worth 2, then six case
			// questions worth 2, matched as two runs of three.
			assertTrue(order.toString(), order.toString().matches("(11 ){6}(32 ){6}(c(\\d+)2 ){3}(c(\\d+)2 ){3}"));
			// This sits in an array because the lambda needs an effectively final value, and p
			// changes.
			String[] head = {hours[p]};
			assertTrue(Host.waitFor(() -> text(exam, R.id.fenlei_name).startsWith(head[0])));
		}
		// with no case group for the paper, its singles and multis still load
		AppGlobals.database.delete("fenxiid", null, null);
		// 6 singles + 6 multis = 12.
		assertEquals(12, openExam(R.id.btn_exam1).get().questions.size());
	}

	/** Questions N and N+25 share a page view: an answered multi-choice question shown again marks only its own picks. */
	@Test
	public void sharedPageViewShowsOnlyItsOwnPicks() {
		Host.openDatabase();
		// Copies of exam row 3 add enough multi-choice questions to reach index 31.
		for (int i = 0; i < 25; i++) {
			AppGlobals.database.execSQL("insert into exam (quesid, mode, question, qa, qb, qc, qd, answer, zhangjie, bankid)"
					+ " select quesid, mode, question, qa, qb, qc, qd, answer, zhangjie, bankid from exam where id=3");
		}
		Page_Exam3 exam = openExam(R.id.btn_exam1).get();
		// question 7 is answered A, question 32 (the same page view) B
		for (int[] pick : new int[][] {{6, R.id.radioButtonA}, {31, R.id.radioButtonB}}) {
			int i = pick[0];
			assertEquals(3, exam.questions.get(i).getMode());
			jump(exam, i);
			page(exam, i).findViewById(pick[1]).performClick();
			page(exam, i).findViewById(R.id.Confirm).performClick();
			Host.settle();
		}
		View shared = page(exam, 31);
		// Loading question 7 into the view last bound to question 32 is the case under test.
		exam.loadPage(6); // as the pager's adapter does when it shows question 7 again
		assertTrue(((TextView) shared.findViewById(R.id.question)).getText().toString().startsWith("第7题"));
		// A is question 7's pick. B was picked for question 32 and must show unpicked here.
		assertEquals(R.drawable.btn_radio_s, resId(((RadioButton) shared.findViewById(R.id.radioButtonA)).getButtonDrawable()));
		assertEquals(R.drawable.btn_radio_nomal_b, resId(((RadioButton) shared.findViewById(R.id.radioButtonB)).getButtonDrawable()));
	}

	/** The answer card's jump to question i. */
	static void jump(Page_Exam3 exam, int i) {
		exam.findViewById(R.id.btn_pages).performClick();
		((GridView) popup().getContentView().findViewById(R.id.examitem)).performItemClick(null, i, i);
		Host.settle();
	}

	/** Time up: the message shows with hand-in only and answering stops; Back asks before leaving. */
	@Test
	public void timeUpAndBack() {
		Page_Exam3 exam = openExam(R.id.btn_exam1).get();
		// 3 hours is 10,800,000 ms. Moving startTime back by that much makes the next tick find
		// the time used up.
		exam.startTime -= Duration.ofHours(3).toMillis(); // the exam began 3 hours ago (the timer reads the real clock)
		assertTrue(Host.waitFor(() -> popup() != null && popup().isShowing()));
		View dialog = popup().getContentView();
		assertEquals("您已经用完了考试时间，请交卷！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.btnBack).getVisibility());
		page(exam, 0).findViewById(R.id.radioButtonA).performClick();
		// -1 means unanswered, so the tap after time-up recorded nothing.
		assertEquals(-1, exam.questions.get(0).getMyAnswer());

		exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出考试吗？", shadowOf(ask).getMessage().toString());
		// Back only asks. The exam stays open until the positive button is pressed.
		assertFalse(exam.isFinishing());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(exam.isFinishing());
	}

	/** 查看答案 returns to the exam in review mode; the result's back button and Back ask, then close the exam pages. */
	@Test
	public void resultPage() {
		ActivityController<Page_Exam3> control = openExam(R.id.btn_exam1);
		Page_Exam3 exam = control.get();
		ExamQuestion first = exam.questions.get(0);
		exam.findViewById(R.id.jiaoquan).performClick();
		popup().getContentView().findViewById(R.id.btnOk).performClick();
		Page_ExamResult result = (Page_ExamResult) Host.follow(exam);
		// The exam is stopped while the result is in front, then restarted as it would be when the
		// result finishes.
		control.pause().stop();
		result.findViewById(R.id.Button_daan).performClick();
		assertTrue(result.isFinishing());
		control.restart().resume();
		Host.settle();
		assertEquals(View.GONE, exam.findViewById(R.id.jiaoquan).getVisibility());
		assertEquals(0, exam.currentIndex);
		View p = page(exam, 0);
		assertEquals(View.VISIBLE, p.findViewById(R.id.exp).getVisibility());
		assertTrue(((TextView) p.findViewById(R.id.explan)).getText().toString().startsWith("正确答案："));
		p.findViewById(R.id.radioButtonA).performClick();
		// Review mode ignores taps, so the unanswered question stays -1.
		assertEquals(-1, first.getMyAnswer());

		result = (Page_ExamResult) Host.open(new Intent(exam, Page_ExamResult.class).putExtra("score", 0).putExtra("times", "0:00:01"));
		result.findViewById(R.id.Button_back).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
		// Leaving from the result also finishes the exam beneath it.
		assertTrue(exam.isFinishing() && result.isFinishing());

		Page_ExamResult again = (Page_ExamResult) Host.open(new Intent(exam, Page_ExamResult.class).putExtra("score", 0));
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertTrue(again.isFinishing());
	}
}
