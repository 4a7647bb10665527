/*
 * Static UI helpers for the share listeners: logging plus a toast, a result alert, and a single
 * progress dialog held in a static field. showProgressDialog closes any earlier dialog before
 * opening a new one. dismissProgressDialog clears the field, so repeated dismiss calls do nothing.
 */
package com.solnerel.kaoshi.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class ShareUtils
{
  private static String HEX_CHARS = "0123456789ABCDEF";
  private static Dialog progressDialog;
  static Toast toast;

  public static final void dismissProgressDialog()
  {
    if (progressDialog != null)
    {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  public static final void showMessage(Activity activity, String message)
  {
    logAndToast(activity, message, null);
  }

  public static final void logAndToast(Activity activity, String message, String level)
  {
    // Any level other than w or e, including null, logs at debug level.
    if ("w".equals(level))
    {
      Log.w("sdkDemo", message);
    }
    else if ("e".equals(level))
    {
      Log.e("sdkDemo", message);
    }
    else
    {
      Log.d("sdkDemo", message);
    }
    // Toast creation is posted to the activity's UI thread, so this can be called from a
    // background thread.
    activity.runOnUiThread(new ToastRunnable(activity, message));
  }

  public static final void showResultDialog(Context context, String message, String title)
  {
    if (message != null)
    {
      // Commas become line breaks, so a JSON string like {"a":1,"b":2} shows one field per line.
      message = message.replace(",", "\n");
      Log.d("Util", message);
      new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNegativeButton("知道了", null).create().show();
    }
  }

  public static final void showProgressDialog(Context context, String title, String message)
  {
    dismissProgressDialog();
    progressDialog = ProgressDialog.show(context, TextUtils.isEmpty(title) ? "请稍候" : title, TextUtils.isEmpty(message) ? "正在加载..." : message);
  }
}
