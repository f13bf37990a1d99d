// Stand-in for TVKVodDrmFeatureUtils of the player SDK, which is not served: no DRM engine behind it, so there is nothing to parse.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.vod;

import com.tencent.qqlive.tvkplayer.api.vinfo.TVKVodVideoInfo;

import org.w3c.dom.Node;

public class TVKVodDrmFeatureUtils {
    public static void parseVodCGIResponse(TVKVodVideoInfo vodVideoInfo, Node node) throws Exception {}
}
