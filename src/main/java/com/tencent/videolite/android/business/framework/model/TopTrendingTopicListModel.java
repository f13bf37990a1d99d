/*
 * Ties an ONATopTrendingTopicList to the feed adapter. The model keeps the list given to its
 * constructor, and each createItem call returns a new TopTrendingTopicListItem that draws it.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.TopTrendingTopicListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATopTrendingTopicList;

import app.feed.model.SimpleItem;

/**
 * Feed model wrapping an ONATopTrendingTopicList (server item type 174); TopTrendingTopicListItem renders it.
 */
public class TopTrendingTopicListModel extends SimpleModel<ONATopTrendingTopicList> {

    public TopTrendingTopicListModel(ONATopTrendingTopicList data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new TopTrendingTopicListItem(this);
    }
}
