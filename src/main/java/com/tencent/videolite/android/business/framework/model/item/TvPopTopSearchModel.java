/*
 * Wraps one NavTabInfo so the list can create a TvPopTopSearchItem for it, which reads the tab
 * name and select flag from this model.
 */
package com.tencent.videolite.android.business.framework.model.item;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

public class TvPopTopSearchModel extends SimpleModel<NavTabInfo> {

    public TvPopTopSearchModel(NavTabInfo data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new TvPopTopSearchItem(this);
    }
}
