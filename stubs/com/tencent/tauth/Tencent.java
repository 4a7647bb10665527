// Stand-in for com.tencent.tauth.Tencent (Tencent Open SDK), written from the app's calls. The
// Tencent sign-in service is not part of this build: login and re-auth (the SDK's obfuscated name
// b) never sign in, they report an error to the listener. Only a test may sign it in, through
// setSession; a signed-in share then answers like the service, with JSON {"ret":0,...}.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
	private String openId;

	/**
	 * Ignores appId, which the SDK uses; each call returns a new signed-out instance.
	 */
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return openId != null;
	}

	/** Signs this instance in without the service; for tests only. */
	public void setSession(String openId) {
		this.openId = openId;
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		listener.onError(new UiError("无法登录", "此版本不含腾讯登录服务"));
	}

	/** Re-auth, called by the SDK's obfuscated name. */
	public void b(Activity activity, String scope, IUiListener listener) {
		listener.onError(new UiError("无法重新授权", "此版本不含腾讯登录服务"));
	}

	/** Posts a Weibo message with an optional PNG picture. */
	public void sendWeibo(String text, byte[] picture, IUiListener listener) {
		if (!isSessionValid()) {
			listener.onError(new UiError("未登录", "请先登录腾讯微博"));
			return;
		}
		try {
			listener.onComplete(new JSONObject("{\"ret\":0,\"msg\":\"ok\",\"data\":{\"id\":\"1\"}}"));
		} catch (JSONException e) {
			listener.onError(new UiError("JSONException", e.getMessage()));
		}
	}
}
