/*
 * Shows one short toast, first cancelling the toast kept in ShareUtils.toast. Rapid messages
 * therefore replace each other instead of queueing.
 */
package com.solnerel.kaoshi.share;

import android.app.Activity;
import android.widget.Toast;

class ToastRunnable
  implements Runnable
{
  private final Activity activity;
  private final String message;

  ToastRunnable(Activity activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }

  @Override
  public void run()
  {
    if (ShareUtils.toast != null)
    {
      ShareUtils.toast.cancel();
      ShareUtils.toast = null;
    }
    ShareUtils.toast = Toast.makeText(this.activity, this.message, Toast.LENGTH_SHORT);
    ShareUtils.toast.show();
  }
}
