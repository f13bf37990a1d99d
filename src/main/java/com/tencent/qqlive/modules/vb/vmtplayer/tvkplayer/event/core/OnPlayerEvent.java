/*
 * State event that pairs a player event with its EventParams, so a listener gets both from one
 * object.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.core;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent;
import com.tencent.qqlive.tvkplayer.api.ITVKPlayerEventListener;

public class OnPlayerEvent extends BasePlayerStateEvent {
    public final ITVKPlayerEventListener.EventParams mEventParams;
    public final ITVKPlayerEventListener.PlayerEvent mPlayerEvent;

    public ITVKPlayerEventListener.EventParams getEventParams() {
        return this.mEventParams;
    }

    public ITVKPlayerEventListener.PlayerEvent getPlayerEvent() {
        return this.mPlayerEvent;
    }

    /**
     * Unlike OnNetVideoInfoEvent, this event takes no timestamp and extends BasePlayerStateEvent.
     * Both final fields are stored as given, with no null check.
     */
    public OnPlayerEvent(ITVKPlayerEventListener.PlayerEvent playerEvent, ITVKPlayerEventListener.EventParams eventParams) {
        this.mPlayerEvent = playerEvent;
        this.mEventParams = eventParams;
    }
}
