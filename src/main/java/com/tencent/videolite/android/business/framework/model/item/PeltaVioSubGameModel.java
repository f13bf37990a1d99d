/*
 * Wraps one sub-game item together with the page item id. createItem builds a
 * PeltaVioSubGameViewItem and passes the id on. PeltaVioSubGameListView.setData creates one such
 * model per sub-game entry.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchSubGameItem;

import app.feed.model.SimpleItem;

/**
 * 赛事中心单个子赛程的数据和创建的item
 */
public class PeltaVioSubGameModel extends SimpleModel<ONAMatchSubGameItem> {

    public String pageItemId;

    public PeltaVioSubGameModel(ONAMatchSubGameItem subGameItem, String pageItemId) {
        super(subGameItem);
        this.pageItemId = pageItemId;
    }

    @Override
    public SimpleItem createItem() {
        return new PeltaVioSubGameViewItem(this, pageItemId);
    }
}
