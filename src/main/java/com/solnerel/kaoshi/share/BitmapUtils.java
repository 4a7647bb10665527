package com.solnerel.kaoshi.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils
{
  /**
   * When paramBoolean is true, the bitmap is recycled and the caller must not use it again.
   */
  public static byte[] toPngBytes(Bitmap paramBitmap, boolean paramBoolean)
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    paramBitmap.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);

    if (paramBoolean) {
      // Recycling has to stay after compress, because encoding reads the bitmap's pixels.
      paramBitmap.recycle();
    }
    byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
    try
    {
      localByteArrayOutputStream.close();
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return arrayOfByte;
  }
}
