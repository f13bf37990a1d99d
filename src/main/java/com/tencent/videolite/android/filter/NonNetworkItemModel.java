/*
 * Wraps an ExceptionItemBean as a list model whose createItem builds a NonNetworkItem, which the
 * filter page adds when a failed refresh happens with no network.
 */
package com.tencent.videolite.android.filter;

import com.tencent.videolite.android.business.framework.model.item.NonNetworkItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.ExceptionItemBean;

import app.feed.model.SimpleItem;

public class NonNetworkItemModel extends SimpleModel<ExceptionItemBean> {

  private final FilterPageActivity activity;

  public NonNetworkItemModel(FilterPageActivity mContext, ExceptionItemBean originData) {
    super(originData);
    this.activity = mContext;
  }

  @Override
  public SimpleItem createItem() {
    return new NonNetworkItem(mOriginData);
  }
}
