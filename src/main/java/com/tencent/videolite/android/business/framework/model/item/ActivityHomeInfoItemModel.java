/*
 * Wraps an ONAActivityHomeInfoItem as list data and creates the ActivityHomePageItem that displays
 * it; that item casts mOriginData back to ONAActivityHomeInfoItem, so the two classes must stay
 * paired.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityHomeInfoItem;

import app.feed.model.SimpleItem;

public class ActivityHomeInfoItemModel extends SimpleModel<ONAActivityHomeInfoItem> {

    public ActivityHomeInfoItemModel(ONAActivityHomeInfoItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new ActivityHomePageItem(this);
    }
}
