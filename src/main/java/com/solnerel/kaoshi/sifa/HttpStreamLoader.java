/*
 * Issues an HTTP GET for a URL with a new DefaultHttpClient, buffers the response entity, and
 * returns the entity's content stream.
 */
package com.solnerel.kaoshi.sifa;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpStreamLoader {
	// 通过 HTTP GET 获取输入流
	private static String TAG = "NetWork";

	public static InputStream fetchStream(String weburl) {
		Log.d(TAG, "get http input:" + weburl);
		InputStream is = null;

		try {
			HttpGet get = new HttpGet(weburl);

			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(get);
			HttpEntity entity = response.getEntity();
			// Wrapping the entity in BufferedHttpEntity copies the whole body into memory first.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			is = bufHttpEntity.getContent();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// is stays null if any step throws, because the exception is only printed.
		return is;
	}
}
