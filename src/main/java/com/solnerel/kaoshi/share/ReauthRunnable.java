/*
 * Runnable that passes the stored activity, the owner listener's scope and a new UiThreadListener
 * for the page to the page's tencent object; ShareCompleteListener posts it to the UI thread.
 */
package com.solnerel.kaoshi.share;

import android.app.Activity;

class ReauthRunnable
  implements Runnable
{
  final ShareCompleteListener owner;
  private final Activity activity;

  ReauthRunnable(ShareCompleteListener owner, Activity activity)
  {
    this.owner = owner;
    this.activity = activity;
  }

  @Override
  public void run()
  {
    this.owner.page.tencent.b(this.activity, this.owner.scope, new UiThreadListener(this.owner.page));
  }
}
