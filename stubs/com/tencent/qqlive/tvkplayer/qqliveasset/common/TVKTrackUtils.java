// Stand-in for TVKTrackUtils of the player SDK, which is not served: the TPTrackInfo stand-in carries no names or types,
// so no track is ever found (-1 / null).
package com.tencent.qqlive.tvkplayer.qqliveasset.common;

import com.tencent.thumbplayer.api.common.TPTrackInfo;

public class TVKTrackUtils {
    public static int getTrackIdByName(String trackName, int trackType, TPTrackInfo[] trackInfos) {
        return -1;
    }

    public static String getTrackNameById(int trackId, int trackType, TPTrackInfo[] trackInfos) {
        return null;
    }
}
