/*
 * Wraps one NavTabInfo as list data and builds a TvPopTopItem bound to this model when the adapter
 * asks for its view item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.feed.model.SimpleItem;

public class TvPopTopModel extends SimpleModel<NavTabInfo> {

    public TvPopTopModel(NavTabInfo navTabInfo) {
        super(navTabInfo);
    }

    @Override
    public SimpleItem createItem() {
        return new TvPopTopItem(this);
    }
}
