// Stand-in for CgiRequestSender of the player SDK, which is not served: sends a CGI GET through the player's http processor.
package com.tencent.qqlive.tvkplayer.vinfo.common;

import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.tools.utils.HttpProcessorProvider;
import com.tencent.qqlive.tvkplayer.tools.utils.UrlBuilder;

import java.util.Map;

public class CgiRequestSender {
    private static final int TIMEOUT_MS = 5000;
    private static final CgiRequestSender INSTANCE = new CgiRequestSender();

    public static CgiRequestSender getInstance() {
        return INSTANCE;
    }

    public void sendRequest(String url, Map<String, String> params, Map<String, String> headers,
            ITVKHttpProcessor.HttpCallback2 callback) {
        String fullUrl = new UrlBuilder().setUrl(url).addParams(params).build();
        HttpProcessorProvider.getHttpProcessor().requestAsync(fullUrl, headers, TIMEOUT_MS, callback);
    }
}
