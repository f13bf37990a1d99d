/*
 * Wraps an ONACPCircleListItem as a list model whose createItem builds a CPCircleListItem from
 * this model, so the item can read both the wrapped data and the pageCpId set here.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCircleListItem;

import app.feed.model.SimpleItem;

public class CPCircleListItemModel extends SimpleModel<ONACPCircleListItem> {

    public String pageCpId;

    public CPCircleListItemModel(ONACPCircleListItem onaCpCircleListItem_) {
        super(onaCpCircleListItem_);
    }

    @Override
    public SimpleItem createItem() {
        return new CPCircleListItem(this);
    }
}
