package com.solnerel.kaoshi.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * progressDialog and toast are static, so only one of each is tracked across the whole app.
 */
public class ShareUtils
{
  private static String HEX_CHARS = "0123456789ABCDEF";
  private static Dialog progressDialog;
  static Toast toast;

  /**
   * The field is nulled after dismiss, so a second call does nothing.
   */
  public static final void dismissProgressDialog()
  {
    if (progressDialog != null)
    {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  public static final void showMessage(Activity paramActivity, String paramString)
  {
    logAndToast(paramActivity, paramString, null);
  }

  /**
   * "w" or "e" picks the log level, and null or anything else logs as debug. The toast is posted
   * to the UI thread, so callers may be on any thread.
   */
  public static final void logAndToast(Activity paramActivity, String paramString1, String paramString2)
  {
    if ("w".equals(paramString2))
    {
      Log.w("sdkDemo", paramString1);
    }
    else if ("e".equals(paramString2))
    {
      Log.e("sdkDemo", paramString1);
    }
    else
    {
      Log.d("sdkDemo", paramString1);
    }
    ToastRunnable localToastRunnable = new ToastRunnable(paramActivity, paramString1);
    paramActivity.runOnUiThread(localToastRunnable);
  }

  public static final void showResultDialog(Context paramContext, String paramString1, String paramString2)
  {
    // A null message shows no dialog. Commas become line breaks, e.g. "a,b" is shown as two lines.
    if (paramString1 != null)
    {
      paramString1 = paramString1.replace(",", "\n");
      Log.d("Util", paramString1);
      new AlertDialog.Builder(paramContext).setTitle(paramString2).setMessage(paramString1).setNegativeButton("知道了", null).create().show();
    }
  }

  public static final void showProgressDialog(Context paramContext, String paramString1, String paramString2)
  {
    // Any earlier dialog is dismissed first so the static field never loses one still showing. An
    // empty title or message falls back to the defaults.
    dismissProgressDialog();
    progressDialog = ProgressDialog.show(paramContext, TextUtils.isEmpty(paramString1) ? "请稍候" : paramString1, TextUtils.isEmpty(paramString2) ? "正在加载..." : paramString2);
  }
}
