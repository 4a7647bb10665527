/*
 * IUiListener that forwards each SDK callback as a Message to its own UiThreadHandler. The what
 * codes are 0 for complete, 1 for error and 2 for cancel, with the payload in obj. Handling
 * therefore runs on the handler's looper thread rather than the caller's.
 */
package com.solnerel.kaoshi.share;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UiThreadListener
  implements IUiListener
{
  Context context;
  private Handler handler;
  private boolean cancelled;

  public UiThreadListener(Context context)
  {
    // The handler gets this object and reads context from it later; constructing it needs a thread
    // with a looper.
    this.handler = new UiThreadHandler(this);
    this.context = context;
  }

  @Override
  public void onCancel()
  {
    if (!this.cancelled)
    {
      Message msg = this.handler.obtainMessage();
      msg.what = 2;
      this.handler.sendMessage(msg);
    }
  }

  @Override
  public void onError(UiError error)
  {
    if (!this.cancelled)
    {
      Message msg = this.handler.obtainMessage();
      msg.what = 1;
      msg.obj = error;
      this.handler.sendMessage(msg);
    }
  }

  @Override
  public void onComplete(Object response)
  {
    if (!this.cancelled)
    {
      Message msg = this.handler.obtainMessage();
      msg.what = 0;
      msg.obj = response;
      this.handler.sendMessage(msg);
    }
  }
}
