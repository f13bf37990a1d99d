package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.UnterestedFeedItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

/**
 * Row model of the dislike dialog; mIsSelect is the row's check state.
 */
public class UnterestedFeedModel extends SimpleModel<UnterestedBean> {

    public boolean mIsSelect;

    public UnterestedFeedModel(UnterestedBean bean) {
        super(bean);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new UnterestedFeedItem(this);
    }
}
