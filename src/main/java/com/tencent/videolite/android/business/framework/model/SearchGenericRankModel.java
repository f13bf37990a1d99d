/*
 * Wraps a record for the search's combined ranking card, holding no state of its own, and returns
 * a new SearchGenericRankItem bound to this model on each createItem call.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.SearchGenericRankItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchGenericRankItem;

/**
 * 搜索综合排序
 */
public class SearchGenericRankModel extends SimpleModel<ONASearchGenericRankItem> {

    public SearchGenericRankModel(ONASearchGenericRankItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new SearchGenericRankItem(this);
    }
}
