// Stand-in for TVKCGIManager of the download proxy SDK, which is not served: no video-info requests run, so there is none to stop.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

public class TVKCGIManager {
    private static final TVKCGIManager INSTANCE = new TVKCGIManager();

    public static TVKCGIManager getInstance() { return INSTANCE; }

    public void stopCgiRequest(java.lang.String recordId) {}
}
