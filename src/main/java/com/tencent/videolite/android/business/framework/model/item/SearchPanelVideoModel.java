/*
 * Wraps one SearchVideoData as a list model. Its createItem returns the SearchPanelVideoItem that
 * displays it, and that item reads the data back through mModel.mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoData;

import app.feed.model.SimpleItem;

public class SearchPanelVideoModel extends SimpleModel<SearchVideoData> {

    public SearchPanelVideoModel(SearchVideoData searchVideoData) {
        super(searchVideoData);
    }

    @Override
    public SimpleItem createItem() {
        return new SearchPanelVideoItem(this);
    }

}
