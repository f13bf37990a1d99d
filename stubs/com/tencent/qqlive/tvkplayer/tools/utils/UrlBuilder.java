// Stand-in for UrlBuilder of the player SDK, which is not served: joins a base url and encoded query parameters.
package com.tencent.qqlive.tvkplayer.tools.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlBuilder {
    private String mUrl;
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public UrlBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public UrlBuilder addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public UrlBuilder addParams(Map<String, String> params) {
        if (params != null) {
            mParams.putAll(params);
        }
        return this;
    }

    public String build() {
        StringBuilder sb = new StringBuilder(mUrl == null ? "" : mUrl);
        boolean first = sb.indexOf("?") < 0;
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            sb.append(first ? '?' : '&');
            first = false;
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
