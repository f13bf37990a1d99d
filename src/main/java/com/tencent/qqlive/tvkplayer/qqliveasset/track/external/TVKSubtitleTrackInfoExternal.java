/*
 * Extends the base track info with a subtitle URL, held in a public field that stays null until
 * set.
 */
package com.tencent.qqlive.tvkplayer.qqliveasset.track.external;

import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;

public class TVKSubtitleTrackInfoExternal extends TVKTrackInfo {

    public String getSubTitleUrl() {
        return mSubTitleUrl;
    }

    public void setSubTitleUrl(String subTitleUrl) {
        mSubTitleUrl = subTitleUrl;
    }

    public String mSubTitleUrl;
}
