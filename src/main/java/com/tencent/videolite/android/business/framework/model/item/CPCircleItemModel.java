/*
 * Wraps an ONACPCircleItem for the adapter and creates its CPCircleItem. The isFromVideoPage flag
 * defaults to false and selects the video-page layout and click behaviour.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPCircleItem;

import app.feed.model.SimpleItem;

public class CPCircleItemModel extends SimpleModel<ONACPCircleItem> {

    public boolean isFromVideoPage = false;

    public CPCircleItemModel(ONACPCircleItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new CPCircleItem(this);
    }
}
