// Stand-in for TVKUserDataManager of the download proxy SDK, which is not served: the user's qq and guid come from the player's common params; no platform id is known here.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy;

import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;

public class TVKUserDataManager {
    private static final TVKUserDataManager INSTANCE = new TVKUserDataManager();

    public static TVKUserDataManager getInstance() { return INSTANCE; }

    public String getUserDataPlatform() { return ""; }

    public String getUserDataQQ() { return TVKCommParams.getQQ() == null ? "" : TVKCommParams.getQQ(); }

    public String getUserDataGuid() { return TVKCommParams.getStaGuid() == null ? "" : TVKCommParams.getStaGuid(); }
}
