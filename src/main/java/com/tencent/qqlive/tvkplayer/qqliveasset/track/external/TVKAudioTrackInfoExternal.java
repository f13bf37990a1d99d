/*
 * Extends the base track info with an audio track URL; the getter returns null until the setter or
 * a direct field write supplies one.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.track.external;

import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;

public class TVKAudioTrackInfoExternal extends TVKTrackInfo {

    public String getAudioTrackUrl() {
        return mAudioTrackUrl;
    }

    public void setAudioTrackUrl(String audioTrackUrl) {
        mAudioTrackUrl = audioTrackUrl;
    }

    public String mAudioTrackUrl;

}
