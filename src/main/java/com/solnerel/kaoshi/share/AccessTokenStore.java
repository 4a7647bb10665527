package com.solnerel.kaoshi.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Load and save must use the same file name, mode and keys, or a saved token is not found.
 */
public class AccessTokenStore
{
  public static Oauth2AccessToken loadAccessToken(Context paramContext)
  {
    Oauth2AccessToken accessToken;
    // A null context gives null. Otherwise a token is always returned, with "" and 0 for fields
    // never saved.
    if (paramContext == null)
    {
      accessToken = null;
    }
    else
    {
      accessToken = new Oauth2AccessToken();
      SharedPreferences localSharedPreferences = paramContext.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
      accessToken.setUid(localSharedPreferences.getString("uid", ""));
      accessToken.setToken(localSharedPreferences.getString("access_token", ""));
      accessToken.setExpiresTime(localSharedPreferences.getLong("expires_in", 0L));
    }
    return accessToken;
  }

  public static void saveAccessToken(Context paramContext, Oauth2AccessToken accessToken)
  {
    // A null context or token writes nothing. commit writes synchronously on the calling thread.
    if ((paramContext != null) && (accessToken != null))
    {
      SharedPreferences.Editor localEditor = paramContext.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
      localEditor.putString("uid", accessToken.getUid());
      localEditor.putString("access_token", accessToken.getToken());
      localEditor.putLong("expires_in", accessToken.getExpiresTime());
      localEditor.commit();
    }
  }
}
