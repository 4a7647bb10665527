package com.solnerel.kaoshi.share;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share-result listener. scope and retryOnAuthError decide whether a failed share starts a new
 * login.
 */
class ShareCompleteListener extends UiThreadListener
{
  final Page_Share page;

  String scope = "all";

  private Boolean retryOnAuthError = Boolean.valueOf(false);

  public ShareCompleteListener(Page_Share paramPage_Share, String paramString, boolean paramBoolean, Activity paramActivity)
  {
    super(paramActivity);
    this.page = paramPage_Share;
    this.scope = paramString;
    this.retryOnAuthError = Boolean.valueOf(paramBoolean);
  }

  @Override
  public void onComplete(Object paramObject)
  {
    Page_Share localPage_Share = this.page;
    try
    {
      JSONObject localJSONObject = (JSONObject)paramObject;
      int i = localJSONObject.getInt("ret");
      if (localJSONObject.has("data")) {
        localJSONObject.getJSONObject("data");
      }

      if (i == 0) {
        ShareUtils.showMessage(this.page, "腾讯微博分享成功！");
      }
      // A new login runs only for ret 100030, and only when the constructor flag was true. Other
      // nonzero codes just close the dialog.
      if ((i == 100030) && (this.retryOnAuthError.booleanValue()))
      {
        ReauthRunnable localReauthRunnable = new ReauthRunnable(this, localPage_Share);
        this.page.runOnUiThread(localReauthRunnable);
      }
    }
    catch (JSONException localJSONException) {
      localJSONException.printStackTrace();
      ShareUtils.showMessage(this.page, "onComplete() JSONException: " + paramObject.toString());
    }
    // Runs after both success and a JSONException, so the dialog closes in either case.
    ShareUtils.dismissProgressDialog();
  }
}
