/*
 * List model wrapping one LiveComment. createItem chooses between a portrait item and the standard
 * LiveCommentItem based on isPortraitLive, and both items receive this model so they can read
 * ownerId and the report factory.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.videolite.android.business.videolive.model.item.LiveCommentItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

import app.live.comment.portrait.PortraitLiveCommentItem;
import app.live.comment.portrait.ReportParamsFactory;
import app.feed.model.SimpleItem;

public class LiveCommentModel extends SimpleModel<LiveComment> {

    public String ownerId;

    public boolean isPortraitLive;
    public ReportParamsFactory reportParamsFactory;

    /**
     * This two-argument form leaves isPortraitLive false and reportParamsFactory null, so
     * createItem always yields a LiveCommentItem.
     */
    public LiveCommentModel(LiveComment data, String ownerId) {
        super(data);
        this.ownerId = ownerId;
    }

    public LiveCommentModel(LiveComment data, String ownerId, boolean isPortraitLive, ReportParamsFactory reportParamsFactory) {
        super(data);
        this.ownerId = ownerId;
        this.isPortraitLive = isPortraitLive;
        this.reportParamsFactory = reportParamsFactory;
    }

    @Override
    public SimpleItem createItem() {
        // The public flag is read on each call, so changing it before an item is created switches
        // the item type.
        if (isPortraitLive) {
            return new PortraitLiveCommentItem(this);
        } else {
            return new LiveCommentItem(this);
        }
    }
}
