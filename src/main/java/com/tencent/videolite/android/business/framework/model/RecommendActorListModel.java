/*
 * Wraps a recommended-actor list record for a recycler list; with no state of its own, it returns
 * a new RecommendActorListItem bound to this model on each createItem call.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.RecommendActorListItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONARecommendActorListItem;

public class RecommendActorListModel extends SimpleModel<ONARecommendActorListItem> {
    public RecommendActorListModel(ONARecommendActorListItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new RecommendActorListItem(this);
    }
}
