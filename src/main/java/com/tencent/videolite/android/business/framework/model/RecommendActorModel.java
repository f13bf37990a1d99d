/*
 * Wraps a single followable actor record for a recycler list, returning a new RecommendActorItem
 * bound to this model each time createItem is called.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.RecommendActorItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

public class RecommendActorModel extends SimpleModel<FollowActorItem> {

    public RecommendActorModel(FollowActorItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new RecommendActorItem(this);
    }
}
