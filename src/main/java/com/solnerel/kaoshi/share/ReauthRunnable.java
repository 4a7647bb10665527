package com.solnerel.kaoshi.share;

import android.app.Activity;

/**
 * Posted to the UI thread. It reuses the owner's page and scope and gets a fresh UiThreadListener.
 */
class ReauthRunnable
  implements Runnable
{
  final ShareCompleteListener owner;
  private final Activity activity;

  ReauthRunnable(ShareCompleteListener paramShareCompleteListener, Activity paramActivity)
  {
    this.owner = paramShareCompleteListener;
    this.activity = paramActivity;
  }

  @Override
  public void run()
  {
    this.owner.page.tencent.b(this.activity, this.owner.scope, new UiThreadListener(this.owner.page));
  }
}
