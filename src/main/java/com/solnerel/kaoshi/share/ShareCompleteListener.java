/*
 * Handles a Tencent Weibo share result by reading the integer ret field. It toasts on 0, and for
 * 100030 with retry enabled it posts a ReauthRunnable to the UI thread. onComplete is overridden
 * without calling super, so the inherited handler dialog is not shown for completions.
 */
package com.solnerel.kaoshi.share;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

class ShareCompleteListener extends UiThreadListener
{
  final Page_Share page;

  String scope = "all";

  /**
   * Only read when ret is 100030; when false, that code gets no special handling.
   */
  private Boolean retryOnAuthError = Boolean.valueOf(false);

  public ShareCompleteListener(Page_Share page, String scope, boolean retryOnAuthError, Activity activity)
  {
    super(activity);
    this.page = page;
    this.scope = scope;
    this.retryOnAuthError = Boolean.valueOf(retryOnAuthError);
  }

  @Override
  public void onComplete(Object response)
  {
    try
    {
      JSONObject json = (JSONObject)response;
      // getInt throws JSONException when ret is absent or not numeric; the catch below then toasts
      // the raw response.
      int ret = json.getInt("ret");
      if (json.has("data")) {
        json.getJSONObject("data");
      }

      if (ret == 0) {
        ShareUtils.showMessage(this.page, "腾讯微博分享成功！");
      }
      if ((ret == 100030) && (this.retryOnAuthError.booleanValue()))
      {
        this.page.runOnUiThread(new ReauthRunnable(this, this.page));
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
      ShareUtils.showMessage(this.page, "onComplete() JSONException: " + response.toString());
    }
    // Runs after both success and JSON failure, so every completion dismisses the progress dialog.
    ShareUtils.dismissProgressDialog();
  }
}
