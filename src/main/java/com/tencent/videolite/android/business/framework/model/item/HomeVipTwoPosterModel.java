package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import app.feed.model.SimpleItem;

/**
 * Model wrapping one VipDecorPoster.
 */
public class HomeVipTwoPosterModel extends SimpleModel<VipDecorPoster> {

    public HomeVipTwoPosterModel(VipDecorPoster data) {
        super(data);
    }

    /**
     * Each call builds a new item bound to this model.
     */
    @Override
    public SimpleItem createItem() {
        return new HomeVipTwoPosterItem(this);
    }


}
