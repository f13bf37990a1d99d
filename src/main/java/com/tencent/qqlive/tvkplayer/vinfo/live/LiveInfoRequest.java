/*
 * Declares a class whose only member is a logger tagged for live info requests.
 */
package com.tencent.qqlive.tvkplayer.vinfo.live;

import com.tencent.qqlive.tvkplayer.tools.log.TVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TagLogger;

public class LiveInfoRequest {
    public final TVKLogger logger = new TagLogger(null, "TVKLiveInfoRequest");
}
