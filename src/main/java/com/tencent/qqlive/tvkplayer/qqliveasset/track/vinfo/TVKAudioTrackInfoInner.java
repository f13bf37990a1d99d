/*
 * Extends the base track info with an audio track description from the net video info, so that the
 * description travels with the track.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.track.vinfo;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;

public class TVKAudioTrackInfoInner extends TVKTrackInfo {

    public TVKNetVideoInfo.AudioTrackInfo getAudioTrackInfo() {
        return mAudioTrackInfo;
    }

    public void setAudioTrackInfo(TVKNetVideoInfo.AudioTrackInfo audioTrackInfo) {
        mAudioTrackInfo = audioTrackInfo;
    }

    /**
     * Null until setAudioTrackInfo runs; the getter hands back the exact reference it was given.
     */
    public TVKNetVideoInfo.AudioTrackInfo mAudioTrackInfo = null;
}
