// Stand-in for TVKVinfoCacheManager of the download proxy SDK, which is not served: no video-info requests run, so nothing is cached to remove.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

public class TVKVinfoCacheManager {
    private static final TVKVinfoCacheManager INSTANCE = new TVKVinfoCacheManager();

    public static TVKVinfoCacheManager getInstance() { return INSTANCE; }

    public void removeCGIVideoInfo(java.lang.String playerId) {}
}
