/*
 * Wraps an ONAMatchMomentTopicListItem as feed data; createItem returns a MatchMomentTopicListItem
 * that reads this data to build the nested topic cards.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchMomentTopicListItem;

import app.feed.model.SimpleItem;

public class MatchMomentTopicListModel extends SimpleModel<ONAMatchMomentTopicListItem> {
    public MatchMomentTopicListModel(ONAMatchMomentTopicListItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem createItem() {
        return new MatchMomentTopicListItem(this);
    }
}
