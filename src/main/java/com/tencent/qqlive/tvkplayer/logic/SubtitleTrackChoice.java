package com.tencent.qqlive.tvkplayer.logic;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;

/**
 * A track info subtype that pairs a subtitle entry with an integer index.
 */
public class SubtitleTrackChoice extends TVKTrackInfo {
    public int index;
    public TVKNetVideoInfo.SubTitle subtitle;
}
