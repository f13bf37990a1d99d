/*
 * Wraps a SnapshotDetailInfo as a list model whose createItem builds a SnapshotPicTxtViewItem
 * around this model. It also carries a mock-data flag that is fixed at construction, and a bottom
 * view reference that callers set and read through the accessors.
 */
package com.tencent.videolite.android.business.snapshot;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;
import app.client.mobile.core.business.snapshot.SnapshotDetailInfo;
import app.client.mobile.core.business.snapshot.SnapshotPicTxtViewItem;

public class SnapshotPicTxtContentModel extends SimpleModel<SnapshotDetailInfo> {

    public SnapshotPicTxtDetailBottomView bottomView;

    public boolean isMockData;

    public SnapshotPicTxtContentModel(SnapshotDetailInfo data, boolean isMockData) {
        super(data);
        this.isMockData = isMockData;
    }

    public SnapshotPicTxtDetailBottomView getBottomView() {
        return bottomView;
    }

    public void setBottomView(SnapshotPicTxtDetailBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public SimpleItem createItem() {
        return new SnapshotPicTxtViewItem(this);
    }
}
