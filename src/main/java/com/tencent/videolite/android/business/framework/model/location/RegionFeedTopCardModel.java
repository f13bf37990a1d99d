/*
 * Wraps the ONAAreaItem of a local feed's top card and makes the item that shows it.
 */
package com.tencent.videolite.android.business.framework.model.location;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAreaItem;

import org.jetbrains.annotations.NotNull;

/**
 * The region card at the top of a local feed (ONA type 183).
 */
public final class RegionFeedTopCardModel extends SimpleModel<ONAAreaItem> {

    public RegionFeedTopCardModel(@NotNull ONAAreaItem areaItem) {
        super(areaItem);
    }

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        // A new item per call, holding this model.
        return new RegionFeedTopCardItem(this);
    }
}
