package com.solnerel.kaoshi.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.tauth.Tencent;

/**
 * The share page, opened from the menu. The share package has no layouts, so the view is built in
 * code: a title, the text to share, the Weibo sign-in state, and the share and back buttons.
 */
public class Page_Share extends Activity
{
  // No Tencent app id is set for this build.
  static final String TENCENT_APP_ID = "";

  Tencent tencent;
  TextView shareText;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.tencent = Tencent.createInstance(TENCENT_APP_ID, getApplicationContext());
    Oauth2AccessToken weiboToken = AccessTokenStore.loadAccessToken(this);

    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(24, 24, 24, 24);

    TextView title = new TextView(this);
    title.setText("分享给好友");
    title.setTextSize(20);
    title.setGravity(Gravity.CENTER_HORIZONTAL);
    layout.addView(title);

    this.shareText = new TextView(this);
    this.shareText.setText("我正在用《司法考试宝典》练习司法考试题目，推荐给你！");
    layout.addView(this.shareText);

    TextView weiboState = new TextView(this);
    weiboState.setText(weiboToken.isSessionValid() ? "新浪微博：已授权" : "新浪微博：未授权");
    layout.addView(weiboState);

    Button share = new Button(this);
    share.setText("分享");
    share.setOnClickListener(new ShareButtonListener(this));
    layout.addView(share);

    Button back = new Button(this);
    back.setText("返回");
    back.setOnClickListener(new ShareBackListener(this));
    layout.addView(back);

    setContentView(layout);
  }
}
