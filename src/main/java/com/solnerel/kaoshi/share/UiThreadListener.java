package com.solnerel.kaoshi.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Forwards SDK callbacks as messages to UiThreadHandler: 0 complete, 1 error, 2 cancel. The
 * Handler binds to the looper of the thread that builds this object.
 */
public class UiThreadListener
  implements IUiListener
{
  Context context;
  private Handler handler;
  private boolean cancelled;

  public UiThreadListener(Context paramContext)
  {
    this.handler = new UiThreadHandler(this);
    this.context = paramContext;
  }

  @Override
  public void onCancel()
  {
    // While cancelled is true, every callback is dropped.
    if (!this.cancelled)
    {
      Message localMessage = this.handler.obtainMessage();
      localMessage.what = 2;
      this.handler.sendMessage(localMessage);
    }
  }

  @Override
  public void onError(UiError paramUiError)
  {
    if (!this.cancelled)
    {
      Message localMessage = this.handler.obtainMessage();
      localMessage.what = 1;
      localMessage.obj = paramUiError;
      this.handler.sendMessage(localMessage);
    }
  }

  @Override
  public void onComplete(Object paramObject)
  {
    if (!this.cancelled)
    {
      Message localMessage = this.handler.obtainMessage();
      localMessage.what = 0;
      localMessage.obj = paramObject;
      this.handler.sendMessage(localMessage);
    }
  }
}
