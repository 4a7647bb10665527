package com.solnerel.kaoshi.share;

import android.view.View;

/**
 * The back button closes the share page.
 */
class ShareBackListener
  implements View.OnClickListener
{
  final Page_Share page;

  ShareBackListener(Page_Share page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    this.page.finish();
  }
}
