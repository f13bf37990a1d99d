/*
 * Wraps an ONAMatchItemList as the feed model whose item is a SubscribeAllItem bound to this
 * model, so the item reads the match list through it.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchItemList;

import app.feed.model.SimpleItem;

public class SubscribeAllModel extends SimpleModel<ONAMatchItemList> {

    public SubscribeAllModel(ONAMatchItemList data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new SubscribeAllItem(this);
    }

}
