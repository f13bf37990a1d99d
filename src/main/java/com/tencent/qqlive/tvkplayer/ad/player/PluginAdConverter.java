/*
 * Copies a plugin ad's start time, duration, cid and vid onto a new QAdHLSItem; a null input gives
 * null.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import com.tencent.qqlive.playerinterface.QAdHLSItem;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;

public class PluginAdConverter {
    public static QAdHLSItem toAdHlsItem(TVKNetVideoInfo.PluginAdInfo tvkPlugAdInfo) {
        if (tvkPlugAdInfo == null) {
            return null;
        }
        QAdHLSItem adHLSItem = new QAdHLSItem();
        // Both times are scaled by 1000 and cast, which truncates toward zero: 2.5 becomes 2500
        // and 0.0004 becomes 0.
        adHLSItem.setStartTime((long) ((tvkPlugAdInfo.getStartTime() * 1000.0)));
        adHLSItem.setDuration((long) ((tvkPlugAdInfo.getDuration() * 1000.0)));
        adHLSItem.setCid(tvkPlugAdInfo.getCid());
        adHLSItem.setVid(tvkPlugAdInfo.getVid());
        return adHLSItem;
    }
}
