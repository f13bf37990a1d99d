/*
 * Wraps a PosterInfo for a title cell and carries the text (title) and layout mode (isMore) that
 * TvOldShowLocalItem reads. Both are public fields set after construction, defaulting to null and
 * false.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import app.feed.model.SimpleItem;

public class TvOldShowLocalModel extends SimpleModel<PosterInfo> {


    //标题
    public String title;
    public boolean isMore;//更多，右侧是箭头

    public TvOldShowLocalModel(PosterInfo posterInfo) {
        super(posterInfo);
    }

    @Override
    public SimpleItem createItem() {
        return new TvOldShowLocalItem(this);
    }
}
