/*
 * Wraps an ONASlidePosterListItem as a feed model, and createItem builds a new SlidePosterListItem
 * that renders it each time it is called.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASlidePosterListItem;

import app.feed.model.SimpleItem;

public class SlidePosterListItemModel extends SimpleModel<ONASlidePosterListItem> {

    public SlidePosterListItemModel(ONASlidePosterListItem lineData) {
        super(lineData);
    }

    @Override
    public SimpleItem createItem() {
        return new SlidePosterListItem(this);
    }
}
