/*
 * Loads images for Html-rendered question text. It reads each source URL on the calling thread,
 * decodes it into a Drawable and sizes it so the longer side is four fifths of the stored screen
 * width.
 */
package com.solnerel.kaoshi.sifa;

import android.graphics.drawable.Drawable;
import android.text.Html.ImageGetter;

import java.io.InputStream;
import java.net.URL;

class UrlImageGetter implements ImageGetter {
	final Page_Exam3 exam;

	UrlImageGetter(final Page_Exam3 exam) {
		this.exam = exam;
	}

	@Override
	public Drawable getDrawable(final String source) {
		Drawable drawable;
		try {
			// Any failure here, such as a bad URL, a network error or a bad stream, is caught and
			// gives null.
			final URL url = new URL(source);
			InputStream in = url.openStream();
			drawable = Drawable.createFromStream(in, "");
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (drawable == null) {
			return null;
		}
		// scale the longer side to four fifths of the reference width
		int picWidth;
		int picHeight;
		// Keeps the aspect ratio. Example: screenWidth 500 and a 200x100 image give 400x200.
		if (drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight()) {
			picWidth = AppGlobals.screenWidth * 4 / 5;
			picHeight = AppGlobals.screenWidth * 4 / 5
					* drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
		} else {
			picHeight = AppGlobals.screenWidth * 4 / 5;
			picWidth = AppGlobals.screenWidth * 4 / 5
					* drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
		}
		// The bounds set here decide the size at which the image is drawn inside the text.
		drawable.setBounds(0, 0, picWidth, picHeight);
		return drawable;
	}
}
