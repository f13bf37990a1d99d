package com.tencent.videolite.android.business.framework.model.location;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import java.util.ArrayList;

import app.feed.model.SimpleItem;

/**
 * The grid of regions the user can pick; isCurrentRegionModeSelected keeps every cell unhighlighted while the current-region item is the selected one.
 */
public final class ActivatedRegionsModel extends SimpleModel<ArrayList<ChannelItem>> {
    public boolean isCurrentRegionModeSelected;

    public ActivatedRegionsModel(ArrayList<ChannelItem> regions) {
        super(regions);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new ActivatedRegionsItem(this);
    }
}
