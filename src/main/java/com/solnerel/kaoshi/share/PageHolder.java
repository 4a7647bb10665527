/*
 * Wraps one Page_Share reference, set once in the constructor and never changed.
 */
package com.solnerel.kaoshi.share;

class PageHolder
{
  final Page_Share page;

  PageHolder(Page_Share page)
  {
    this.page = page;
  }
}
