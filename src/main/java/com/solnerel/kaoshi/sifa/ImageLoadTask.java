package com.solnerel.kaoshi.sifa;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.InputStream;

/**
 * Downloads an image off the UI thread and then swaps it into the waiting placeholder.
 */
class ImageLoadTask extends AsyncTask {

    @Override
    protected Object doInBackground(Object... params) {

        return downloadImage((String[]) params);

    }

    @Override
    protected void onPostExecute(Object result) {

        applyResult((Drawable) result);

    }

    @Override
    public void onProgressUpdate(Object... values) {
        reportProgress((Integer[]) values);

    }

    public ImageLoadTask(HtmlImageLoader htmlImageGetter,
            ScaledPlaceholderDrawable placeholder) {

        super();

        owner = htmlImageGetter;

        this.placeholder = placeholder;

    }

    /*
     * Loads the image, caches it to disk and creates a Drawable
     * instance
     */
    protected Drawable downloadImage(String... params) {

        imagePath = params[0];

        // If fetching fails, the placeholder itself becomes the result.
        InputStream inputStream = HttpStreamLoader.fetchStream(params[1]);

        Drawable drawable = null;

        if (inputStream == null) {

            drawable = placeholder;

        } else {

            FileUtils.saveStream(imagePath, inputStream);

            drawable = Drawable.createFromPath(imagePath);

        }

        return drawable;

    }

    /*
     * Called after the image has been downloaded Asks TextView to re-flow the
     * text (because of the image)
     */
    protected void applyResult(Drawable drawable) {

        placeholder.setImage(drawable);

        // Setting the same text again makes the TextView lay out once more with the new image
        // size.
        owner.textView.setText(owner.textView.getText());

    }

    /*
     * Implement if you want to show the progress of image downloading
     */
    public void reportProgress(Integer... values) {

    }

    final HtmlImageLoader owner;

    private ScaledPlaceholderDrawable placeholder;

    private String imagePath;

}
