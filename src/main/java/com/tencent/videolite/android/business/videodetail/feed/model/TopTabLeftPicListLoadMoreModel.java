/*
 * Load-more row model in the top-tab list; it carries no data of its own and only produces a
 * TopTabLeftPicListLoadMoreItem.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.videolite.android.business.videodetail.feed.item.TopTabLeftPicListLoadMoreItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class TopTabLeftPicListLoadMoreModel extends SimpleModel<String> {

    public TopTabLeftPicListLoadMoreModel() {
        // An empty string is the payload because this model needs no content.
        super("");
    }

    @Override
    public SimpleItem createItem() {
        return new TopTabLeftPicListLoadMoreItem(this);
    }
}
