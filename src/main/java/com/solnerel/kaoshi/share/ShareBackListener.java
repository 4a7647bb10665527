package com.solnerel.kaoshi.share;

import android.view.View;

/**
 * The back button closes the share page.
 */
class ShareBackListener
  implements View.OnClickListener
{
  final Page_Share page;

  ShareBackListener(Page_Share paramPage_Share)
  {
    this.page = paramPage_Share;
  }

  @Override
  public void onClick(View paramView)
  {
    this.page.finish();
  }
}
