/*
 * Stores a Weibo OAuth token's uid, token and expiry time in one SharedPreferences file and reads
 * them back; both methods must use the same file name and keys.
 */
package com.solnerel.kaoshi.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class AccessTokenStore
{
  public static Oauth2AccessToken loadAccessToken(Context context)
  {
    Oauth2AccessToken accessToken;
    // A null context gives null instead of a token.
    if (context == null)
    {
      accessToken = null;
    }
    else
    {
      accessToken = new Oauth2AccessToken();
      SharedPreferences prefs = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
      // Keys that were never saved fall back to defaults, so a token object is returned even when
      // nothing was stored.
      accessToken.setUid(prefs.getString("uid", ""));
      accessToken.setToken(prefs.getString("access_token", ""));
      accessToken.setExpiresTime(prefs.getLong("expires_in", 0L));
    }
    return accessToken;
  }

  public static void saveAccessToken(Context context, Oauth2AccessToken accessToken)
  {
    // A null context or token makes the save a silent no-op.
    if ((context != null) && (accessToken != null))
    {
      SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
      editor.putString("uid", accessToken.getUid());
      editor.putString("access_token", accessToken.getToken());
      editor.putLong("expires_in", accessToken.getExpiresTime());
      editor.commit();
    }
  }
}
