// Stand-in for VodReportHelper of the player SDK, which is not served: no report pipeline is served, so nothing is recorded.
package com.tencent.qqlive.tvkplayer.vinfo.vod;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;

public class VodReportHelper {
    public static void processVideoInfo(TVKVodVideoInfo videoInfo, String sdtfrom, boolean fromCache) {}
}
