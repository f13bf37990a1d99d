/*
 * Wraps a VipDecorPoster as feed data and creates a HomeVipTwoPosterItem for it; the optional
 * TVChannelInfo is stored alongside but is not read by that item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.TVChannelInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VipDecorPoster;

import app.feed.model.SimpleItem;

public class HomeVipTwoPosterModel extends SimpleModel<VipDecorPoster> {

    /**
     * Stays null when the one-argument constructor is used.
     */
    public TVChannelInfo tvChannelInfo;

    public HomeVipTwoPosterModel(VipDecorPoster data) {
        super(data);
    }

    public HomeVipTwoPosterModel(VipDecorPoster data, TVChannelInfo tvChannelInfo) {
        super(data);
        this.tvChannelInfo = tvChannelInfo;
    }

    @Override
    public SimpleItem createItem() {
        return new HomeVipTwoPosterItem(this);
    }


}
