/*
 * Wraps one ONASearchPosterItem as its origin data and builds the matching SearchPosterItem, which
 * reads that data back through mOriginData when binding.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchPosterItem;

import app.feed.model.SimpleItem;

public class SearchPosterItemModel extends SimpleModel<ONASearchPosterItem> {

    public SearchPosterItemModel(ONASearchPosterItem item) {
        super(item);
    }

    @Override
    public SimpleItem createItem() {
        return new SearchPosterItem(this);

    }
}
