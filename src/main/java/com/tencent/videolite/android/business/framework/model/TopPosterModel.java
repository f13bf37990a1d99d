/*
 * Ties an ONATopPosterItem to the feed adapter. The model keeps the data given to its constructor,
 * and each createItem call returns a new TopPosterItem built on this model.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.TopPosterItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopPosterItem;

import app.feed.model.SimpleItem;

/**
 * Feed model wrapping an ONATopPosterItem (server item type 17); TopPosterItem renders it.
 */
public class TopPosterModel extends SimpleModel<ONATopPosterItem> {

    public TopPosterModel(ONATopPosterItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new TopPosterItem(this);
    }
}
