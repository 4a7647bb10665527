package com.solnerel.kaoshi.sifa;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Wraps another drawable and sizes itself to it, so the image can be replaced after Html has
 * already laid it out.
 */
public class ScaledPlaceholderDrawable extends BitmapDrawable {

    final HtmlImageLoader owner;

    private Drawable drawable;

    public ScaledPlaceholderDrawable(HtmlImageLoader htmlImageGetter,
            Drawable drawable) {

        super();

        owner = htmlImageGetter;

        setImage(drawable);

    }

    /**
     * Uses the same sizing rule as HtmlImageLoader: 1.5 times the font scale, capped at 200 times
     * the font scale with the aspect ratio kept. The wrapper's bounds are set to match.
     */
    final void setImage(Drawable d) {

        drawable = d;

        int w = (int) (drawable.getIntrinsicWidth() * AppGlobals.fontScale * 1.5);// 放大1.5倍
        int h = (int) (drawable.getIntrinsicHeight() * AppGlobals.fontScale * 1.5);

        if (w > AppGlobals.totalCount
                - (int) (AppGlobals.fontScale * 80)) {
            w = (int) (AppGlobals.fontScale * 200);
            h = w
                    * (int) drawable.getIntrinsicHeight()
                    / (int) drawable.getIntrinsicWidth();
        } else if (h > AppGlobals.totalCount
                - (int) (AppGlobals.fontScale * 80)) {
            h = (int) (AppGlobals.fontScale * 200);
            w = h
                    * (int) drawable.getIntrinsicWidth()
                    / (int) drawable.getIntrinsicHeight();
        }

        drawable.setBounds(0, 0, w, h);

        setBounds(0, 0, w, h);

    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

}
