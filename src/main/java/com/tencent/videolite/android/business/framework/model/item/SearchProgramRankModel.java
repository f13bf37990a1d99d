/*
 * Wraps one ONASearchProgramRankItem as its origin data and creates a SearchProgramRankItem, whose
 * bindView and getImpression read that data through mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchProgramRankItem;

import app.feed.model.SimpleItem;

public class SearchProgramRankModel extends SimpleModel<ONASearchProgramRankItem> {

    public SearchProgramRankModel(ONASearchProgramRankItem item) {
        super(item);
    }

    @Override
    public SimpleItem createItem() {
        return new SearchProgramRankItem(this);
    }

}
