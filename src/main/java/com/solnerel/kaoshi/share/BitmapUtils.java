package com.solnerel.kaoshi.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils
{
  /**
   * When recycle is true, the bitmap is recycled and the caller must not use it again.
   */
  public static byte[] toPngBytes(Bitmap bitmap, boolean recycle)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

    if (recycle) {
      // Recycling has to stay after compress, because encoding reads the bitmap's pixels.
      bitmap.recycle();
    }
    byte[] pngBytes = out.toByteArray();
    try
    {
      out.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return pngBytes;
  }
}
