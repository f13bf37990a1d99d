// Stand-in for HttpRequest of the player report SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tvkbeacon.base.net.call;

import com.tencent.tvkbeacon.base.net.HttpMethod;

import java.util.Map;

public class HttpRequest {
    public String url;
    public String tag;
    public Map<String, String> params;
    public HttpMethod method;

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final HttpRequest request = new HttpRequest();
        public Builder url(String url) { request.url = url; return this; }
        public Builder tag(String tag) { request.tag = tag; return this; }
        public Builder params(Map<String, String> params) { request.params = params; return this; }
        public Builder method(HttpMethod method) { request.method = method; return this; }
        public HttpRequest build() { return request; }
    }
}
