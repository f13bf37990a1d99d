// Stand-in for the request-parameter builder of the multimedia SDK's HTTP client, which is not served: collects key/value pairs, toString gives the URL-encoded query.
package com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class h {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final String host;

    public h() {
        this(null);
    }

    /** host: the address to send to instead of the URL's own host (HTTP DNS), or null. */
    public h(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void a(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, String.valueOf(value));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }
}
