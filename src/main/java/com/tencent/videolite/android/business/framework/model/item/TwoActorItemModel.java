/*
 * Wraps one ONATwoActorItem as list data and returns a new TwoActorItem tied to this model when
 * the adapter needs its view item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoActorItem;

import app.feed.model.SimpleItem;

public class TwoActorItemModel extends SimpleModel<ONATwoActorItem> {

    public TwoActorItemModel(ONATwoActorItem originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new TwoActorItem(this);
    }
}
