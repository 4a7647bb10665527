package com.solnerel.kaoshi.sifa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** The host's part under Robolectric: storage, waiting for worker threads, following started activities. */
final class Host {
	private Host() {
	}

	/**
	 * Run before any screen that uses external storage is built. Page_Index needs it to place the
	 * database.
	 */
	static void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** A server of the test's own for update-server.example on 127.0.0.1:443, with the certificate the JVM trusts (stubs/tls). */
	static HttpsServer updateServer() throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/tls/update-server.p12")) {
			keys.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, "changeit".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		// Null trust managers and random source make the JDK use its defaults. Only the server's
		// own key is supplied.
		context.init(factory.getKeyManagers(), null, null);
		// Returned unstarted. The caller adds contexts, then starts and stops it. Port 443 is
		// below 1024, so binding may need privileges.
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		return server;
	}

	/** The app's start-up as far as the open database: Page_Index copies and opens it into AppGlobals. */
	static void openDatabase() {
		mountStorage();
		// Cleared so the wait below sees the database this Page_Index opens, not one left from an
		// earlier test.
		AppGlobals.database = null;
		Activity index = Robolectric.buildActivity(Page_Index.class).create().get();
		if (!waitFor(() -> AppGlobals.database != null)) {
			throw new AssertionError("database not opened");
		}
		// Page_Index then starts its next screen (intro or main) and finishes; that start is taken off
		// the started-activity queue, which all activities share, so a test's follow() sees its own.
		waitFor(index::isFinishing);
		shadowOf(index).getNextStartedActivity();
	}

	/** The main screen as Page_Index opens it, with the database open. */
	static Fragment_main mainScreen() {
		openDatabase();
		Fragment_main main = Robolectric.buildActivity(Fragment_main.class).setup().get();
		// Lets worker threads started during setup post their results.
		settle();
		return main;
	}

	/** Runs the main looper (and its clock) until the condition holds, worker threads included; false on time-out. */
	static boolean waitFor(BooleanSupplier condition) {
		// The limit is 15 s of wall time. Each round advances the main looper's clock 100 ms, then
		// sleeps 20 ms so worker threads run. A condition already true still costs one idle round.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Interruption ends the wait as a time-out.
				return false;
			}
		}
		return false;
	}

	/** Gives worker threads a moment and runs what they posted. */
	static void settle() {
		long end = System.currentTimeMillis() + 600;
		// The condition only compares time, so this always lasts about 600 ms.
		waitFor(() -> System.currentTimeMillis() > end);
	}

	/** Waits for the activity to start another and builds that one. */
	static Activity follow(Activity from) {
		// A one-slot array, because a lambda can only capture effectively final locals.
		Intent[] next = new Intent[1];
		// Taking the intent removes it from the queue, so each start is followed once.
		waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		if (next[0] == null) {
			throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
		}
		return open(next[0]);
	}

	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) {
		try {
			// Works only for intents that name a component class. An implicit intent has no
			// component.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The question pager's count "n/N" (R.id.pages), once its questions are loaded. */
	static String count(Activity pager) {
		TextView pages = pager.findViewById(R.id.pages);
		// Before loading the text has no "/". On time-out the text is returned as it stands,
		// without failing.
		waitFor(() -> pages.getText().toString().contains("/"));
		return pages.getText().toString();
	}

	/** The texts of a list's rows as its adapter draws them: "text text|text text|". */
	static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row. Rows "1\nA" and "2\nB" give
			// "1 A|2 B|".
			out.append(texts(list.getAdapter().getView(i, null, list)).trim().replace('\n', ' ')).append('|');
		}
		return out.toString();
	}

	/** The texts shown on screen, in view order. */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// A hidden or gone view is skipped with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out, and each text is followed by '\n', so a non-empty result ends
		// in a newline.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	static void screenshot(Activity activity, String file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The window is measured and laid out at a fixed 480x800 px before drawing, so the bitmap
		// has content at that size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
