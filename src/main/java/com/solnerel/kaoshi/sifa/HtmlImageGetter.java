/*
 * Supplies images for Html text by downloading each source URL and decoding it, and returns null
 * on any failure.
 */
package com.solnerel.kaoshi.sifa;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

class HtmlImageGetter implements Html.ImageGetter {

	final Page_Exam3 exam;
	
	HtmlImageGetter(Page_Exam3 exam) {
		this.exam = exam;
	}
	
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		try {
			URL url = new URL(source);
			InputStream in = url.openStream();
			drawable = Drawable.createFromStream(in, "");
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// 内容无法解码为图片
		if (drawable == null) {
			return null;
		}

		// Bounds scale the intrinsic size by density, e.g. 100 x 50 at density 2 becomes 200 x
		// 100.
		drawable.setBounds(0, 0,
				(int) (drawable.getIntrinsicWidth() * AppGlobals.density),
				(int) (drawable.getIntrinsicHeight() * AppGlobals.density));

		return drawable;
	}
}
