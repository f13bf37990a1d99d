/*
 * Holds one ONAMatchMomentTopicItem for a topic card and creates the MatchMomentTopicItem that
 * renders it.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchMomentTopicItem;

import app.feed.model.SimpleItem;

public class MatchMomentTopicModel extends SimpleModel<ONAMatchMomentTopicItem> {
    /**
     * Set by MatchMomentTopicListItem only when its row has exactly three topics; this switches
     * the card to the computed width and gaps.
     */
    public boolean isThreeItems = false;

    public MatchMomentTopicModel(ONAMatchMomentTopicItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem createItem() {
        return new MatchMomentTopicItem(this);
    }
}
