/*
 * A track info subtype that pairs an audio track entry with an integer index.
 */
package com.tencent.qqlive.tvkplayer.logic;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;

public class AudioTrackChoice extends TVKTrackInfo {
    public int index;
    public TVKNetVideoInfo.AudioTrackInfo audioTrack;
}
