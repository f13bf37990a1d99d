/*
 * Intent event naming the audio track the player should switch to.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.audiotrack;

import com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerIntentEvent;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class RequestAudioTrackChangeEvent extends BasePlayerIntentEvent {
    public TVKNetVideoInfo.AudioTrackInfo audioTrackInfo;

    public TVKNetVideoInfo.AudioTrackInfo getAudioTrackInfo() {
        return this.audioTrackInfo;
    }

    /**
     * Unlike the audio effect request events, the track field is not final, so a holder of the
     * event can replace it after construction. The constructor and the setter store the reference
     * as given.
     */
    public void setAudioTrackInfo(TVKNetVideoInfo.AudioTrackInfo audioTrackInfo) {
        this.audioTrackInfo = audioTrackInfo;
    }

    public RequestAudioTrackChangeEvent(TVKNetVideoInfo.AudioTrackInfo audioTrackInfo) {
        this.audioTrackInfo = audioTrackInfo;
    }
}
