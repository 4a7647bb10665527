/*
 * Wraps another Drawable so that a placeholder can be shown inside HTML text and later swapped for
 * the loaded image. setImage stores the inner drawable, sizes it and gives the wrapper the same
 * bounds, and draw delegates all painting to the inner drawable.
 */
package com.solnerel.kaoshi.sifa;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ScaledPlaceholderDrawable extends BitmapDrawable {

    final HtmlImageLoader owner;

    private Drawable drawable;

    public ScaledPlaceholderDrawable(HtmlImageLoader htmlImageGetter,
            Drawable drawable) {

        super();

        owner = htmlImageGetter;

        // Sizing also runs in the constructor, so the placeholder is laid out at its scaled size
        // before any download finishes; drawable must therefore be non-null.
        setImage(drawable);

    }

    /**
     * Uses the same sizing rule as HtmlImageLoader: 1.5 times the density, capped at 200 times
     * the density with the aspect ratio kept. The wrapper's bounds are set to match.
     */
    final void setImage(Drawable d) {

        drawable = d;

        int w = (int) (drawable.getIntrinsicWidth() * AppGlobals.density * 1.5);// 放大1.5倍
        int h = (int) (drawable.getIntrinsicHeight() * AppGlobals.density * 1.5);

        if (w > AppGlobals.screenWidth
                - (int) (AppGlobals.density * 80)) {
            w = (int) (AppGlobals.density * 200);
            h = w
                    * (int) drawable.getIntrinsicHeight()
                    / (int) drawable.getIntrinsicWidth();
        } else if (h > AppGlobals.screenWidth
                - (int) (AppGlobals.density * 80)) {
            h = (int) (AppGlobals.density * 200);
            w = h
                    * (int) drawable.getIntrinsicWidth()
                    / (int) drawable.getIntrinsicHeight();
        }

        drawable.setBounds(0, 0, w, h);

        setBounds(0, 0, w, h);

    }

    @Override
    public void draw(Canvas canvas) {
        // Only the inner drawable is painted; BitmapDrawable's own bitmap drawing is bypassed.
        drawable.draw(canvas);
    }

}
