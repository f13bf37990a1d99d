/*
 * Wraps a player VideoInfo as origin data. createItem hands that same VideoInfo and this model to
 * a new PortraitVideoItem.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import videodetail.portrait.item.PortraitVideoItem;
import app.feed.model.SimpleItem;

public class PortraitModel extends SimpleModel<VideoInfo> {
    public PortraitModel(VideoInfo videoInfo) {
        super(videoInfo);
    }

    @Override
    public SimpleItem createItem() {
        // Casts mOriginData back to VideoInfo, so the item receives whatever was passed to the
        // constructor, including null.
        return new PortraitVideoItem((VideoInfo) this.mOriginData, this);
    }
}
