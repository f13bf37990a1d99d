/*
 * Declares a network request contract: send() runs it, and the other methods report its timeouts,
 * method, host, parameters and URL.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

import java.util.Map;

interface ITVKNetworkRequest {
    void 					 send();
    int                      connectTimeout();
    int                      readTimeout();
    String                   requestMethod();
    String                   getHost();
    Map                      getParams();
    String                   requestUrl();
}
