/*
 * Starts Page_Index under Robolectric with mounted storage and follows where it leads. It checks
 * the state left in AppGlobals and SharedPreferences. The first test runs three starts in a row
 * that share the copied database file and the preferences, so their order matters. The second test
 * makes the database path unusable and expects only a failure dialog.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Message;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Page_Index's start-up (no update server here: the check fails and the start goes on). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupTest {
	/**
	 * Clearing AppGlobals.database makes each start open the database itself rather than reuse one
	 * from an earlier start.
	 */
	private static Activity start() {
		AppGlobals.database = null;
		return Host.follow(Robolectric.buildActivity(Page_Index.class).setup().get());
	}

	/** First start: database copied and opened, settings read, intro (pagein 0) and version saved; then main screen; a new versionCode shows the intro again. */
	@Test
	public void firstRunShowsIntroLaterRunsMainScreen() {
		Host.mountStorage();
		// Settings stored under "myflag" before the first start must come back in
		// AppGlobals.nightMode and fontSize.
		RuntimeEnvironment.getApplication().getSharedPreferences("myflag", 0).edit()
				.putBoolean("nightmode", true).putFloat("fontsize", 20).commit();
		Activity intro = start();
		assertEquals(PageIntroduce.class, intro.getClass());
		assertEquals(0, intro.getIntent().getExtras().getInt("pagein", -1));
		File db = new File(Environment.getExternalStorageDirectory(), "data/kaoshi/sifa/sifa2.db");
		assertEquals(db.getPath(), AppGlobals.database.getPath());
		Cursor c = AppGlobals.database.rawQuery("select count(*) from exam", null);
		c.moveToFirst();
		assertTrue(c.getInt(0) > 0);
		c.close();
		assertTrue(AppGlobals.nightMode);
		assertEquals(20f, AppGlobals.fontSize, 0);
		// The qualifiers give 360×640 dp at xhdpi (density 2), so the pixels are 360×2 = 720 by
		// 640×2 = 1280.
		assertEquals(2f, AppGlobals.density, 0);
		assertEquals(720, AppGlobals.screenWidth);
		assertEquals(1280, AppGlobals.screenHeight);
		// A marker table shows whether the next start copies the database again. Finding it
		// afterwards proves the file was kept.
		AppGlobals.database.execSQL("create table kept(x)");

		assertEquals(Fragment_main.class, start().getClass());
		c = AppGlobals.database.rawQuery("select count(*) from sqlite_master where name='kept'", null);
		c.moveToFirst();
		assertEquals("copied once", 1, c.getInt(0));
		c.close();

		// A stored version of 9 is older than the app's, so the intro shows again and the stored
		// value becomes 10.
		RuntimeEnvironment.getApplication().getSharedPreferences("Page_Index", Context.MODE_PRIVATE).edit()
				.putInt("ver", 9).commit();
		assertEquals(PageIntroduce.class, start().getClass());
		assertEquals(10, RuntimeEnvironment.getApplication()
				.getSharedPreferences("Page_Index", Context.MODE_PRIVATE).getInt("ver", 0));
	}

	/** A database that can't be opened: "初始化数据失败！" with its exit button, and nothing else opens. */
	@Test
	public void unopenableDatabaseShowsFailure() {
		Host.mountStorage();
		// A directory at the database file's path makes the open fail.
		new File(Environment.getExternalStorageDirectory(), "data/kaoshi/sifa/sifa2.db").mkdirs();
		AppGlobals.database = null;
		Activity index = Robolectric.buildActivity(Page_Index.class).setup().get();
		assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("初始化数据失败！", shadowOf(dialog).getMessage().toString());
		assertEquals("退出程序", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// Reads the positive button's click message through the dialog's internal controller to
		// check which listener handles it.
		Message exit = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"), "mButtonPositiveMessage");
		assertTrue(exit.obj instanceof ExitProgramListener);
		assertNull(AppGlobals.database);
		assertNull(shadowOf(index).getNextStartedActivity());
	}
}
