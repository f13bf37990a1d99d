/*
 * Wraps one ONATVLiveStreamInfo as list data and creates a TvTopPosterItem bound to this model,
 * which reads the poster, decor list and impression from it.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveStreamInfo;

import app.feed.model.SimpleItem;

/**
 * feed流上部直播焦点图
 */
public class TvTopPosterModel extends SimpleModel<ONATVLiveStreamInfo> {

    public TvTopPosterModel(ONATVLiveStreamInfo originData) {
        super(originData);
    }

    @Override
    public SimpleItem createItem() {
        return new TvTopPosterItem(this);
    }
}
