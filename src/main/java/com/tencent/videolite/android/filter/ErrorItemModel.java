/*
 * Wraps an ExceptionItemBean as a list model whose createItem builds an ErrorItem from it, so the
 * filter page can add a request-error row to its data list.
 */
package com.tencent.videolite.android.filter;

import com.tencent.videolite.android.business.framework.model.item.ErrorItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.ExceptionItemBean;

import app.feed.model.SimpleItem;

public class ErrorItemModel extends SimpleModel<ExceptionItemBean> {

  private final FilterPageActivity activity;

  public ErrorItemModel(FilterPageActivity mContext, ExceptionItemBean originData) {
    super(originData);
    this.activity = mContext;
  }

  @Override
  public SimpleItem createItem() {
    return new ErrorItem(mOriginData);
  }
}
