/*
 * Extends GridOnScrollListener so that, when it signals load-more, the filter page requests the
 * next page (mode 1002). The request is made only if load-more is enabled and the list holds no
 * empty, error or loading row, as matched by ViewTypeFilter.
 */
package com.tencent.videolite.android.filter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.listener.GridOnScrollListener;

import java.util.List;

import app.feed.model.SimpleItem;

public class FilterScrollListener extends GridOnScrollListener {

  private final FilterPageActivity activity;

  public FilterScrollListener(FilterPageActivity mContext, GridLayoutManager layoutManager) {
    super(layoutManager);
    this.activity = mContext;
  }

  @Override
  public void onLoadMore() {
    // 列表中没有空、错误或加载条目时才加载更多
    List<SimpleItem> emptyItems = activity.mRefreshManager.getDataSource().filterItems(new ViewTypeFilter(FilterScrollListener.this));
    // An empty match list means only content and filter rows are present; with an error or empty
    // row on screen, reaching the bottom does not fire further page requests.
    if (activity.mRefreshManager != null && activity.mRefreshManager.isLoadMoreEnabled() && Utils.isEmpty(emptyItems)) {
      activity.mRefreshManager.requestWithMode(1002);
    }
  }
}
