/*
 * Wraps an ONASearchLiveMod as the list model and creates the SearchLiveMod item that binds it
 * through mModel.mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchLiveMod;

import app.feed.model.SimpleItem;

public class SearchLiveModModel extends SimpleModel<ONASearchLiveMod> {

    public SearchLiveModModel(ONASearchLiveMod data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new SearchLiveMod(this);
    }
}
