/*
 * Tencent login callback that toasts each outcome. Cancel and error also close the shared progress
 * dialog. Success passes the response to onLoginSuccess, which is empty here.
 */
package com.solnerel.kaoshi.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ShareAuthListener
  implements IUiListener
{
  final Page_Share page;

  ShareAuthListener(Page_Share page)
  {
    this.page = page;
  }

  @Override
  public void onCancel()
  {
    ShareUtils.showMessage(this.page, "onCancel: ");
    ShareUtils.dismissProgressDialog();
  }

  @Override
  public void onError(UiError error)
  {
    ShareUtils.showMessage(this.page, "onError: " + error.errorDetail);
    ShareUtils.dismissProgressDialog();
  }

  @Override
  public void onComplete(Object response)
  {
    ShareUtils.showMessage(this.page, "登录成功，开始进行微博分享！");
    // The cast expects a JSONObject; any other response type throws ClassCastException, and this
    // path leaves the progress dialog open.
    onLoginSuccess((JSONObject)response);
  }

  protected void onLoginSuccess(JSONObject response)
  {
  }
}
