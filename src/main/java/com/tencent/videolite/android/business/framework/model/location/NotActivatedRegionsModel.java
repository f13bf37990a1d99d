/*
 * Holds the regions that are not open yet and makes a NotActivatedRegionsItem to show them.
 */
package com.tencent.videolite.android.business.framework.model.location;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.ArrayList;

import app.feed.model.SimpleItem;

/**
 * The grid of regions that are not open yet.
 */
public final class NotActivatedRegionsModel extends SimpleModel<ArrayList<ChannelItem>> {
    public NotActivatedRegionsModel(ArrayList<ChannelItem> regions) {
        super(regions);
    }

    @Override
    public SimpleItem<?> createItem() {
        // The item keeps this model and reads its region list on each bind.
        return new NotActivatedRegionsItem(this);
    }
}
