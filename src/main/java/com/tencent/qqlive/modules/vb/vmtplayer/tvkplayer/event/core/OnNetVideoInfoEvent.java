/*
 * State event, stamped with the timestamp passed to BaseTimeStampStateEvent, that carries the
 * reported net video info along with a quick-play flag.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BaseTimeStampStateEvent;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class OnNetVideoInfoEvent extends BaseTimeStampStateEvent {
    public final boolean mIsQuickPlay;
    public final TVKNetVideoInfo mTVKNetVideoInfo;

    public TVKNetVideoInfo getTVKNetVideoInfo() {
        return this.mTVKNetVideoInfo;
    }

    public boolean isQuickPlay() {
        return this.mIsQuickPlay;
    }

    /**
     * The timestamp goes to the base class first, because Java requires super to run before any
     * field is assigned. Both payload fields are final and set only here.
     */
    public OnNetVideoInfoEvent(long timestamp, TVKNetVideoInfo tvkNetVideoInfo, boolean isQuickPlay) {
        super(timestamp);
        this.mTVKNetVideoInfo = tvkNetVideoInfo;
        this.mIsQuickPlay = isQuickPlay;
    }
}
