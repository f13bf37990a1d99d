/*
 * Wraps an ONASearchThreePosterItem as origin data. createItem builds a SearchThreePosterItem for
 * this model, and that item reads the three posters from mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchThreePosterItem;

import app.feed.model.SimpleItem;

public class SearchThreePosterItemModel extends SimpleModel<ONASearchThreePosterItem> {
    public SearchThreePosterItemModel(ONASearchThreePosterItem mOriginData) {
        super(mOriginData);
    }

    @Override
    public SimpleItem createItem() {
        return new SearchThreePosterItem(this);
    }
}
