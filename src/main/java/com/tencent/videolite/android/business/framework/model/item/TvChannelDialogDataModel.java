/*
 * Carries the data for one channel card and creates its TvChannelDialogDataItem. The item reads
 * every field except channelId while binding, so a change to a field shows only on the next bind.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import app.feed.model.SimpleItem;

public class TvChannelDialogDataModel extends SimpleModel {

    public TextInfo channelNameInfo;
    public String decorUrl;
    public String imageUrl;
    public String playingId;
    public String pid;
    public String channelId;
    public int dataItemSize;
    public boolean mIsSelect;
    public float animationProgress;
    public float animationSpeed;
    public String tabName;

    public TvChannelDialogDataModel() {
        super(null);
    }

    @Override
    public SimpleItem createItem() {
        return new TvChannelDialogDataItem(this);
    }
}
