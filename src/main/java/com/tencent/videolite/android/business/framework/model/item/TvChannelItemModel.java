/*
 * Wraps an ONASearchTVChannelItem for the adapter, adding the mIsSelect flag that TvChannelItem
 * reads to choose its selected look, and creates that item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchTVChannelItem;

import app.feed.model.SimpleItem;

public class TvChannelItemModel extends SimpleModel<ONASearchTVChannelItem> {
    public boolean mIsSelect; // 当前数据是否被选中
    public TvChannelItemModel(ONASearchTVChannelItem item) {
        super(item);
    }

    @Override
    public SimpleItem createItem() {
        return new TvChannelItem(this);
    }
}
