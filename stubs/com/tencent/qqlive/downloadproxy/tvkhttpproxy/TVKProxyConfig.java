// Stand-in for TVKProxyConfig of the download proxy SDK, which is not served: holds the login cookie the requests carry.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy;

public class TVKProxyConfig {
    private static final TVKProxyConfig INSTANCE = new TVKProxyConfig();

    private volatile String cookie = "";

    public static TVKProxyConfig getInstance() { return INSTANCE; }

    public void setCookie(String cookie) { this.cookie = cookie; }

    public String getCookie() { return cookie; }
}
