package com.solnerel.kaoshi.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * The share button. Signed out, it signs in to Tencent; signed in, it posts the share text with a
 * picture of it. Both listeners close the progress dialog shown here when they are answered.
 */
class ShareButtonListener
  implements View.OnClickListener
{
  final Page_Share page;

  ShareButtonListener(Page_Share page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.page.tencent.isSessionValid())
    {
      ShareUtils.showProgressDialog(this.page, "请稍候", "正在登录腾讯微博...");
      this.page.tencent.login(this.page, "all", new ShareAuthListener(this.page));
    }
    else
    {
      ShareUtils.showProgressDialog(this.page, "请稍候", "正在分享...");
      TextView text = this.page.shareText;
      Bitmap picture = Bitmap.createBitmap(Math.max(1, text.getWidth()), Math.max(1, text.getHeight()), Bitmap.Config.ARGB_8888);
      picture.eraseColor(Color.WHITE);
      text.draw(new Canvas(picture));
      this.page.tencent.sendWeibo(text.getText().toString(), BitmapUtils.toPngBytes(picture, true), new ShareCompleteListener(this.page, "all", true, this.page));
    }
  }
}
