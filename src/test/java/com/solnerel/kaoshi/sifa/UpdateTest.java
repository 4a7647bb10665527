/*
 * Serves an update XML and an APK from an HTTPS server made by Host.updateServer, then starts
 * Page_Index and checks how it reacts. Each test sets answer before starting, and serve and stop
 * open and close the server around every test. The click helper runs the main looper after a
 * button press, so the work the press posts is done before the checks. Results are read from the
 * started intents, the saved file, the download views and AppGlobals.practiceMode.
 */
package com.solnerel.kaoshi.sifa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The update check against a server of the test's own on 127.0.0.1:443. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * The 3000-byte body gets marker bytes at both ends, so comparing the saved file with it shows
	 * the whole download was written.
	 */
	private static final byte[] APK = new byte[3000];
	private HttpsServer server;
	/**
	 * The server's handler thread reads this while the test thread assigns it, hence volatile.
	 */
	private volatile String answer;

	/**
	 * version is the number the app compares with its own, and ad is the value that ends up in
	 * AppGlobals.practiceMode.
	 */
	private static String xml(int version, int ad) {
		return "<UPDATE><SYSINFO ad=\"" + ad + "\" version=\"" + version
				+ "\" url=\"https://update-server.example/data/sifa/new.apk\" versionname=\"1.1\" versionintroduce=\"修正*#68#*新增\"/></UPDATE>";
	}

	private static void reply(HttpExchange exchange, byte[] body) throws IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@Before
	public void serve() throws Exception {
		APK[0] = 'P';
		APK[2999] = 'K';
		server = Host.updateServer();
		// The app requests the XML first, then the APK at the url the XML names.
		server.createContext("/data/sifa/updata2.xml", e -> reply(e, answer.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/data/sifa/new.apk", e -> reply(e, APK));
		server.start();
		Host.mountStorage();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private static Page_Index start() {
		AppGlobals.database = null;
		return Robolectric.buildActivity(Page_Index.class).setup().get();
	}

	/**
	 * The latest dialog stays set from an earlier start in the same test. Passing that dialog as
	 * before makes the wait end only when a new one appears; null suits the first start.
	 */
	private static AlertDialog upgradeDialog(AlertDialog before) {
		assertTrue(Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("升级提示", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Newer version: 升级提示 with the version texts; 直接下载 shows the popup, saves the APK with progress and asks to install it. */
	@Test
	public void newerVersionDownloadsAndInstalls() throws IOException {
		answer = xml(11, 20);
		// Resetting practiceMode makes sure the 20 seen after the start comes from the XML's ad
		// value.
		AppGlobals.practiceMode = 0;
		Page_Index index = start();
		AlertDialog dialog = upgradeDialog(null);
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message, message.contains("[当前版本]：1.0\n[新的版本]：1.1\n") && message.endsWith("修正\r\n新增"));
		assertEquals(20, AppGlobals.practiceMode);

		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(index.popupWindow.isShowing());
		Intent[] install = new Intent[1];
		// The download runs in the background, so the test polls for the install intent and stores
		// it in an array the lambda can assign.
		assertTrue(Host.waitFor(() -> (install[0] = shadowOf(index).getNextStartedActivity()) != null));
		File apk = new File(Environment.getExternalStorageDirectory(), "data/kaoshi/sifa/new.apk");
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals(Uri.fromFile(apk), install[0].getData());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
		// The 3000 bytes show in whole kilobytes: 3000 / 1024 gives 2 on both sides.
		assertEquals("已经下载：2KB/2KB", index.downloadText.getText().toString());
		assertEquals(100, index.downloadProgress.getProgress());
		assertFalse(index.popupWindow.isShowing());
	}

	/** 市场下载 opens the market link; 取消 goes on to the main screen. */
	@Test
	public void marketAndCancel() {
		answer = xml(11, 1);
		Page_Index index = start();
		AlertDialog dialog = upgradeDialog(null);
		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		Intent market = shadowOf(index).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.solnerel.kaoshi.sifa"), market.getData());

		// A second start in the same test; passing the earlier dialog makes upgradeDialog wait for
		// the new one.
		index = start();
		click(upgradeDialog(dialog), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Fragment_main.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
		assertTrue(index.isFinishing());
	}

	/** A version not newer goes on (keeping "ad"), and so does an answer that is no update XML. */
	@Test
	public void notNewerOrUnreadableGoesOn() {
		// Version 10 is not newer, so no dialog appears. With fresh preferences this start leads
		// to the intro, and ad 30 is still stored.
		answer = xml(10, 30);
		AppGlobals.practiceMode = 0;
		assertEquals(PageIntroduce.class, Host.follow(start()).getClass());
		assertEquals(30, AppGlobals.practiceMode);
		// A body that is not update XML is ignored and the start goes on to the main screen. No
		// dialog shows at any point in this test.
		answer = "<html>not found</html>";
		assertEquals(Fragment_main.class, Host.follow(start()).getClass());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
