/*
 * Ties an ONATopicItem to the feed adapter. The model keeps the data given to its constructor, and
 * each createItem call returns a new TopicItem built on this model.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.TopicItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopicItem;

import app.feed.model.SimpleItem;

/**
 * Feed model wrapping an ONATopicItem (server item type 152); TopicItem renders it.
 */
public class TopicModel extends SimpleModel<ONATopicItem> {

    public TopicModel(ONATopicItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new TopicItem(this);
    }
}
