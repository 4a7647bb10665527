// Stand-in for com.sina.weibo.sdk.auth.Oauth2AccessToken (Sina Weibo SDK), written from the app's
// calls: the saved Weibo token (uid, token, expiry time in ms) that AccessTokenStore loads and saves.
// The Weibo sign-in service is not part of this build, so the app itself never makes a valid one.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
	private String uid = "";
	private String token = "";
	private long expiresTime;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}

	public boolean isSessionValid() {
		return token != null && token.length() > 0 && expiresTime > System.currentTimeMillis();
	}
}
