/*
 * Adapter model wrapping a LiveDescBean; each createItem call builds a new LiveDescItem bound to
 * this model.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.videolite.android.business.videolive.bean.LiveDescBean;
import com.tencent.videolite.android.business.videolive.model.item.LiveDescItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class LiveDescModel extends SimpleModel<LiveDescBean> {

    public LiveDescModel(LiveDescBean bean) {
        super(bean);
    }

    @Override
    public SimpleItem createItem() {
        return new LiveDescItem(this);
    }
}
