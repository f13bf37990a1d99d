/*
 * Ties one TopTrendingTopicItem to the feed adapter. The model keeps the item given to its
 * constructor, and each createItem call returns a new TopTrendingTopicSingleItem that draws it.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.TopTrendingTopicSingleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.TopTrendingTopicItem;

import app.feed.model.SimpleItem;

/**
 * Feed model wrapping one TopTrendingTopicItem of a trending-topic list; TopTrendingTopicSingleItem renders it.
 */
public class TopTrendingTopicModel extends SimpleModel<TopTrendingTopicItem> {

    public TopTrendingTopicModel(TopTrendingTopicItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new TopTrendingTopicSingleItem(this);
    }
}
