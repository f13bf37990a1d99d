/*
 * Accepts only list items whose view type is empty, error or loading. FilterScrollListener uses
 * the matches to hold back load-more.
 */
package com.tencent.videolite.android.filter;

import app.feed.model.ItemFilter;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;

public class ViewTypeFilter implements ItemFilter {

  private final FilterScrollListener scrollListener;

  public ViewTypeFilter(FilterScrollListener mContext) {
    this.scrollListener = mContext;
  }

  @Override
  public boolean accept(SimpleItem item) {
    return item.getViewType() == ItemViewTypes.EMPTY_TYPE
        || item.getViewType() == ItemViewTypes.ERROR_TYPE
        || item.getViewType() == ItemViewTypes.LOADING_TYPE;
  }
}
