package com.solnerel.kaoshi.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu's 分享: the share page signs in through the Tencent stand-in, then shares. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * This searches only the direct children of the content root, so nested buttons are not found.
	 * A missing label fails the test.
	 */
	private static Button button(Page_Share page, String text) {
		ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof Button && text.equals(((Button) layout.getChildAt(i)).getText().toString())) {
				return (Button) layout.getChildAt(i);
			}
		}
		throw new AssertionError("no button " + text);
	}

	@Test
	public void signedOutShareEndsInTheSignInRefusal() {
		Page_Share page = Robolectric.buildActivity(Page_Share.class).setup().get();
		button(page, "分享").performClick();
		// Idling the main looper runs the posted sign-in and share callbacks before the dialog and
		// the toast are checked.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertEquals("onError: 此版本不含腾讯登录服务", ShadowToast.getTextOfLatestToast());

		button(page, "返回").performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void signedInShareSucceedsAndAnExpiredSignInAsksAgain() throws Exception {
		Page_Share page = Robolectric.buildActivity(Page_Share.class).setup().get();
		// With a session set, sharing skips sign-in and reports success.
		page.tencent.setSession("test-openid");
		button(page, "分享").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("腾讯微博分享成功！", ShadowToast.getTextOfLatestToast());

		// The listener is called directly with a reply whose ret is 100030. The test checks the
		// error dialog it raises, which says it cannot authorise again.
		new ShareCompleteListener(page, "all", true, page).onComplete(new JSONObject("{\"ret\":100030}"));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog reauth = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("onError", shadowOf(reauth).getTitle().toString());
		assertTrue(shadowOf(reauth).getMessage().toString().contains("无法重新授权"));
	}
}
