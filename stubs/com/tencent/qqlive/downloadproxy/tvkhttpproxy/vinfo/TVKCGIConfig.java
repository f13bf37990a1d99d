// Stand-in for TVKCGIConfig of the download proxy SDK, which is not served: keeps the request extras per record; HTTPS on, 3 retries per host.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TVKCGIConfig {
    private static final TVKCGIConfig INSTANCE = new TVKCGIConfig();

    private final Map<String, Map<String, String>> requestExtParams = new ConcurrentHashMap<>();

    public static TVKCGIConfig getInstance() { return INSTANCE; }

    public void setRequestExtParam(String recordId, Map<String, String> extParam) {
        if (recordId == null) {
            return;
        }
        if (extParam == null) {
            requestExtParams.remove(recordId);
        } else {
            requestExtParams.put(recordId, extParam);
        }
    }

    public boolean isEnableHttps() { return true; }

    public int getCgiRetryTime() { return 3; }
}
