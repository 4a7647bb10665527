// Stand-in for com.solnerel.netjob.AppState, an outside visit-statistics library: setHit and addHit
// each send an HTTP GET to the given URL on a plain thread, ignoring the answer and any failure.
package com.solnerel.netjob;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;

public class AppState {
	public AppState(Context context) {
	}

	public void setHit(String url) {
		get(url);
	}

	public void addHit(String url) {
		get(url);
	}

	private static void get(final String url) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					conn.getResponseCode();
					conn.disconnect();
				} catch (Exception e) {
					// Statistics are best effort.
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}
}
