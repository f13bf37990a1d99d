/*
 * Ties an ONATwoPosterItem to the feed adapter. The model keeps the data given to its constructor,
 * and each createItem call returns a new TwoPosterItem built on this model.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.TwoPosterItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoPosterItem;

import app.feed.model.SimpleItem;

/**
 * Feed model wrapping an ONATwoPosterItem (server item type 2); TwoPosterItem renders it.
 */
public class TwoPosterModel extends SimpleModel<ONATwoPosterItem> {

    public TwoPosterModel(ONATwoPosterItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new TwoPosterItem(this);
    }
}
