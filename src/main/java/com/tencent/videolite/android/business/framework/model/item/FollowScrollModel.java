/*
 * Wraps one followed-actor record and, when the list asks for an item, produces a
 * FollowScrollPosterItem bound to this model.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import app.feed.model.SimpleItem;

public class FollowScrollModel extends SimpleModel<FollowActorItem> {

    public FollowScrollModel(FollowActorItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return  new FollowScrollPosterItem(this);
    }
}
