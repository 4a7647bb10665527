/*
 * Tests each entry of the slide-out menu. In most tests the menu is opened on a fresh main screen,
 * an entry is clicked, and the test either follows the started activity or inspects the dialog
 * that Robolectric records. The clear-data test also checks files under external storage, before
 * the wipe and after the restart.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Message;
import android.view.View;

import com.solnerel.kaoshi.share.Page_Share;
import com.solnerel.recommend.recommend;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The slide-out menu's entries. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Returns the main screen after one click on the menu button, so the entries can be clicked.
	 */
	private static Fragment_main openMenu() {
		Fragment_main main = Host.mainScreen();
		main.findViewById(R.id.Button_menu).performClick();
		return main;
	}

	/**
	 * Clicks a menu entry and builds the activity it started.
	 */
	private static Activity entry(Fragment_main main, int id) {
		main.findViewById(id).performClick();
		return Host.follow(main);
	}

	@Test
	public void clearDataAsksWipesThisAppsFolderAndRestarts() throws Exception {
		Fragment_main main = openMenu();
		// The app's folder is data/kaoshi/sifa. The zq folder next to it acts as a neighbour that
		// the wipe must leave alone.
		File kaoshi = new File(Environment.getExternalStorageDirectory(), "data/kaoshi");
		File dir = new File(kaoshi, "sifa");
		File other = new File(kaoshi, "zq/keep.txt");
		assertTrue(new File(dir, "sifa2.db").exists());
		// Adds a subfolder with a file, so the check below also covers nested content.
		assertTrue(new File(dir, "img").mkdirs() && new File(dir, "img/q1.png").createNewFile());
		assertTrue(other.getParentFile().mkdirs() && other.createNewFile());

		main.findViewById(R.id.btn_clear).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("清除所有数据", shadowOf(ask).getTitle().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent[] restart = new Intent[1];
		// The array holds the captured intent, because the lambda can only assign to an element
		// and not to a local variable.
		assertTrue(Host.waitFor(() -> (restart[0] = shadowOf(main).getNextStartedActivity()) != null));
		assertTrue(Host.waitFor(() -> "初始化数据成功！正在重启应用...".equals(ShadowToast.getTextOfLatestToast())));
		// The folder must still exist but be empty. File.list returns null for a missing folder,
		// which would fail this comparison.
		assertArrayEquals(new String[0], dir.list());
		assertTrue(other.exists());
		assertTrue(main.isFinishing());
		assertEquals(Page_Index.class.getName(), restart[0].getComponent().getClassName());
		// Building the restart intent re-runs start-up, which must create sifa2.db again.
		Host.open(restart[0]);
		assertTrue(Host.waitFor(() -> new File(dir, "sifa2.db").exists()));
	}

	@Test
	public void recommendShowsOnlyWhenAdIsNotAMultipleOfTen() {
		Host.openDatabase();
		// The database is opened without a main screen, so practiceMode can be set before each
		// Fragment_main is built.
		Host.settle();
		AppGlobals.practiceMode = 10;
		Fragment_main hidden = Robolectric.buildActivity(Fragment_main.class).setup().get();
		// With practiceMode 10, the recommend entry is hidden; with 1, it is visible and opens the
		// recommend page.
		assertEquals(View.GONE, hidden.findViewById(R.id.btn_recommend).getVisibility());

		AppGlobals.practiceMode = 1;
		Fragment_main main = Robolectric.buildActivity(Fragment_main.class).setup().get();
		main.findViewById(R.id.Button_menu).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_recommend).getVisibility());
		assertTrue(entry(main, R.id.btn_recommend) instanceof recommend);
	}

	@Test
	public void aboutAndContactOpenAndCloseWithBack() {
		Fragment_main main = openMenu();
		Activity about = entry(main, R.id.btn_about);
		assertTrue(about instanceof PageAbout);
		about.findViewById(R.id.ImageButton_back).performClick();
		assertTrue(about.isFinishing());

		Activity contact = entry(main, R.id.btn_contact);
		assertTrue(contact instanceof PageContact);
		contact.findViewById(R.id.ImageButton_back).performClick();
		assertTrue(contact.isFinishing());
	}

	@Test
	public void shareOpensTheSharePage() {
		assertTrue(entry(openMenu(), R.id.btn_share) instanceof Page_Share);
	}

	@Test
	public void exitAsksAndItsButtonEndsTheApp() {
		Fragment_main main = openMenu();
		main.findViewById(R.id.btn_exit).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("确定要退出吗？", shadowOf(ask).getMessage().toString());
		// The positive button's listener is read from the dialog's internal controller, so the
		// test never presses it. It must hold this main screen.
		Message exit = ReflectionHelpers.getField(ReflectionHelpers.getField(ask, "mAlert"), "mButtonPositiveMessage");
		assertTrue(exit.obj instanceof MainExitConfirmListener);
		assertEquals(main, ((MainExitConfirmListener) exit.obj).activity);
	}
}
