// Stand-in for RequestSetNextPlayerVideoInfoEvent of the player/view module SDK, which is not served: names the next interactive video.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.interactive;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;

public class RequestSetNextPlayerVideoInfoEvent extends BasePlayerIntentEvent {
    private final String vid;
    private final boolean startNow;

    public RequestSetNextPlayerVideoInfoEvent(String vid, boolean startNow) {
        this.vid = vid;
        this.startNow = startNow;
    }

    public String getVid() {
        return vid;
    }

    public boolean isStartNow() {
        return startNow;
    }
}
