/*
 * Supplies images for Html.fromHtml text in a TextView, backed by a disk cache under external
 * storage. Each image source maps to a file named by the source's hashCode plus its extension. A
 * cached file that loads is scaled and returned at once. Otherwise a ScaledPlaceholderDrawable is
 * returned and an ImageLoadTask downloads the file, swaps it into that placeholder and re-sets the
 * TextView's text so layout is redone.
 */
package com.solnerel.kaoshi.sifa;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

public class HtmlImageLoader implements Html.ImageGetter {

    private int sizeLimit = 0;

    /**
     * Package-visible so ImageLoadTask can re-set this view's text after a download.
     */
    TextView textView;

    private Drawable placeholder;

    private String imageDir;

    private String TAG = "HtmlImageGetter";

    public HtmlImageLoader(TextView t, String dir, Drawable placeholder,
            int sizeLimit) {

        textView = t;
        imageDir = dir;

        this.placeholder = placeholder;

        this.sizeLimit = sizeLimit;

    }

    public Drawable getDrawable(String source) {

        int hashCode = source.hashCode();
        String fileNameWithExt = String.valueOf(hashCode);

        // imageDir is appended directly, so it needs a leading slash: "/img" gives
        // "<storage>/img".
        String dir = Environment.getExternalStorageDirectory() + imageDir;
        FileUtils.createDirs(dir);

        // The extension is whatever follows the last dot; a source with no dot uses the whole
        // string as its extension.
        String[] arr = source.split("\\.");
        String sourceExt = arr[arr.length - 1];

        String filePath = dir + "/" + fileNameWithExt + "." + sourceExt;

        Drawable drawable = null;
        if (FileUtils.exists(filePath)) {
            drawable = FileUtils.loadDrawable(filePath);
            if (drawable != null) {
                // Scaled by 1.5 times the density. If that width or height exceeds screenWidth
                // minus 80 times the density, that side is set to 200 times the density and
                // the other keeps the aspect ratio.
                int w = (int) (drawable.getIntrinsicWidth() * AppGlobals.density * 1.5);
                int h = (int) (drawable.getIntrinsicHeight() * AppGlobals.density * 1.5);

                // Example: density 2, screenWidth 720 and intrinsic size 300x100 give 900x300; 900
                // exceeds 720 - 160 = 560, so w becomes 400 and h becomes 400*100/300 = 133.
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
                return drawable;
            } else {
                Log.v(TAG, "load img:" + filePath + ":null");
            }

        }

        // Reached when the cache file is missing or failed to load; the returned wrapper is filled
        // in later by the task.
        ScaledPlaceholderDrawable panel = new ScaledPlaceholderDrawable(this,
                placeholder);

        new ImageLoadTask(this, panel).execute(new String[]{filePath, source});

        drawable = panel;

        return drawable;

    }

}
