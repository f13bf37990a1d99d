package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;

import app.feed.model.SimpleItem;

/**
 * One TV channel in a channel list (portrait page, portrait dialog or landscape player): its
 * channel, the program id it plays, the one playing now, and the current program's progress.
 */
public class TvChannelPosterModel extends SimpleModel<FollowActorItem> {

    /**
     * Where the channel list is shown; it picks the item's look.
     */
    public enum SourceType {
        TV_PORTRAIT,
        TV_PORTRAIT_DIALOG,
        TV_LANDSCAPE
    }

    public String channelId;
    public String pid;
    /** The pid playing in the player, for reports. */
    public String playingPid;
    public String actorDecorUrl;
    public SourceType sourceType = SourceType.TV_PORTRAIT;
    public boolean mIsSelect;
    /** Start and duration of the current program, 0 when unknown. */
    public long startTime;
    public long duration;
    /** Share of the current program played (0 to 1) and its growth per second. */
    public float animationProgress;
    public float animationSpeed;

    public TvChannelPosterModel(FollowActorItem obj) {
        super(obj);
    }

    @Override
    public SimpleItem createItem() {
        return new TvChannelPosterItem(this);
    }
}
