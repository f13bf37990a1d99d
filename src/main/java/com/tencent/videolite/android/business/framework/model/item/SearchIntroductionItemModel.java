/*
 * Wraps an ONASearchIntroductionItem as the list model and creates the SearchIntroductionItem that
 * binds it, which reads the data back through mModel.mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchIntroductionItem;

import app.feed.model.SimpleItem;

public class SearchIntroductionItemModel extends SimpleModel<ONASearchIntroductionItem> {

    public SearchIntroductionItemModel(ONASearchIntroductionItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new SearchIntroductionItem(this);
    }
}
