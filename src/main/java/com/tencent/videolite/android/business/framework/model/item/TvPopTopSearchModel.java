package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

/**
 * Wraps a NavTabInfo tab for the list; createItem gives each model its own TvPopTopSearchItem.
 */
public class TvPopTopSearchModel extends SimpleModel<NavTabInfo> {

    public TvPopTopSearchModel(NavTabInfo data) {
        super(data);
    }

    @Override
    public RecyclerItem createItem() {
        return new TvPopTopSearchItem(this);
    }
}
