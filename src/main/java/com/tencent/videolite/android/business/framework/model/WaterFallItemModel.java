package com.tencent.videolite.android.business.framework.model;

import android.text.TextUtils;

import com.tencent.videolite.android.business.framework.model.item.WaterFalIItem;
import com.tencent.videolite.android.business.snapshot.SnapshotPicTxtDetailActivity;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallItem;
import com.tencent.videolite.android.snapshot.model.SnapShotDisplayStatus;

import app.feed.model.SimpleItem;

/**
 * One snapshot card of a waterfall. A card built from a local draft also carries the draft id,
 * its publishing status and whether it is a video.
 */
public class WaterFallItemModel extends SimpleModel<ONAWaterfallItem> {
    public Long draftId;
    public SnapShotDisplayStatus publishingStatus;
    public boolean isVideoSnapshot;

    public WaterFallItemModel(ONAWaterfallItem data) {
        super(data);
    }

    /**
     * Once a draft has its snapshot id, an image card links to the mock detail page of it, on the
     * card and on its poster; a video card keeps its empty action.
     */
    public void mockActionUrl() {
        if (mOriginData == null || isVideoSnapshot || TextUtils.isEmpty(mOriginData.snapshotId)) {
            return;
        }
        String url = SnapshotPicTxtDetailActivity.MOCK_SCHEME + mOriginData.snapshotId;
        if (mOriginData.action != null) {
            mOriginData.action.url = url;
        }
        if (mOriginData.poster != null && mOriginData.poster.poster != null
                && mOriginData.poster.poster.action != null) {
            mOriginData.poster.poster.action.url = url;
        }
    }

    @Override
    public SimpleItem createItem() {
        return new WaterFalIItem(this);
    }
}
