package com.tencent.videolite.android.business.framework.model;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.business.framework.model.item.WaterFallListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallListItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SimpleItem;

/**
 * Feed model wrapping an ONAWaterfallListItem (a waterfall of snapshot cards); the host fragment
 * hands it the sub channels and itself before it is shown.
 */
public class WaterFallListModel extends SimpleModel<ONAWaterfallListItem> {
    public Fragment fragment;
    public List<SubChannelItem> list;

    public WaterFallListModel(ONAWaterfallListItem data) {
        super(data);
        list = new ArrayList<>();
    }

    @Override
    public SimpleItem createItem() {
        return new WaterFallListItem(this);
    }
}
