/*
 * Wraps a search-result big poster record and carries the result page's paging state and a
 * business context map alongside it for SearchBigPosterItem. Both stay null until
 * setBusinessContextMap is called, so that call must come before the item reads them.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.SearchBigPosterItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchBigPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import java.util.Map;

/**
 * 搜索结果大图海报
 * paging 与 businessContextMap 通过 setBusinessContextMap 设置
 */
public class SearchBigPosterModel extends SimpleModel<ONASearchBigPosterItem> {

    public Paging paging;
    /**
     * A raw Map, so its key and value types are not checked.
     */
    public Map businessContextMap;

    public SearchBigPosterModel(ONASearchBigPosterItem tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new SearchBigPosterItem(this);
    }

    public void setBusinessContextMap(Paging paging, Map businessContextMap) {
        this.paging = paging;
        this.businessContextMap = businessContextMap;
    }
}
