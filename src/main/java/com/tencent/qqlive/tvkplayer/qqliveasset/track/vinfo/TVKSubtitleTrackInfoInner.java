/*
 * Extends the base track info with a subtitle description taken from the net video info.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.track.vinfo;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;

public class TVKSubtitleTrackInfoInner extends TVKTrackInfo {

    public TVKNetVideoInfo.SubTitle getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(TVKNetVideoInfo.SubTitle subTitle) {
        mSubTitle = subTitle;
    }

    /**
     * Null until setSubTitle runs, so callers must check before reading subtitle details.
     */
    public TVKNetVideoInfo.SubTitle mSubTitle = null;
}
