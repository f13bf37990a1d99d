/*
 * Wraps a PosterInfo for one past-show tile. isHasMore tells TvOldShowListItem whether the last
 * tile should skip the 16dp end margin; the single-argument constructor leaves it false.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import app.feed.model.SimpleItem;

public class TvOldShowListModel extends SimpleModel<PosterInfo> {


    public boolean isHasMore;
    public TvOldShowListModel(PosterInfo posterInfo) {
        super(posterInfo);
    }

    public TvOldShowListModel(PosterInfo posterInfo , boolean isHasMore) {
        super(posterInfo);
        this.isHasMore = isHasMore;
    }

    @Override
    public SimpleItem createItem() {
        return new TvOldShowListItem(this);
    }
}
