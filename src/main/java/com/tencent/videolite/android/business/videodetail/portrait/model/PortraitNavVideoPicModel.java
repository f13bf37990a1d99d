/*
 * Pairs a VideoData as origin data with a separately supplied DecorPoster for a navigation video
 * row. createItem returns a new PortraitNavVideoPicItem that reads both.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitNavVideoPicItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.feed.model.SimpleItem;

public class PortraitNavVideoPicModel extends SimpleModel<VideoData> {
    /**
     * Set only by the constructor, and it can be null; it is kept apart from the poster held
     * inside the VideoData.
     */
    public DecorPoster poster;

    public PortraitNavVideoPicModel(VideoData videoData, DecorPoster decorPoster) {
        super(videoData);
        this.poster = decorPoster;
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        return new PortraitNavVideoPicItem(this);
    }
}
