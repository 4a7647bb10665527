/*
 * Turns UiThreadListener messages into UI by what code: 0 shows the JSON response, 1 shows the
 * error text, 2 toasts a cancel.
 */
package com.solnerel.kaoshi.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.UiError;

import org.json.JSONObject;

class UiThreadHandler extends Handler
{
  final UiThreadListener listener;

  /**
   * The no-argument Handler constructor binds to the creating thread's looper, so messages are
   * handled on whichever thread built the listener.
   */
  UiThreadHandler(UiThreadListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      break;
    case 2:
      // Casts the context to Activity, so a listener built with a non-Activity context throws here
      // on cancel.
      ShareUtils.showMessage((Activity)this.listener.context, "onCancel");
      break;
    case 1:
      UiError error = (UiError)msg.obj;
      ShareUtils.showResultDialog(this.listener.context, "errorMsg:" + error.errorMessage + "errorDetail:" + error.errorDetail, "onError");

      ShareUtils.dismissProgressDialog();
      break;
    case 0:
      JSONObject response = (JSONObject)msg.obj;
      ShareUtils.showResultDialog(this.listener.context, response.toString(), "onComplete");

      ShareUtils.dismissProgressDialog();
    }
  }
}
