// Stand-in for Request of the player SDK's http client, which is not served: a plain request holder.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

import java.io.IOException;
import java.util.Map;

public class Request {
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;

    public final int method;
    public final String url;
    public final Map<String, String> headers;
    public final byte[] body;
    public final int timeoutMs;
    public final ResponseListener listener;

    public Request(int method, String url, Map<String, String> headers, byte[] body, int timeoutMs,
            ResponseListener listener) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public interface ResponseListener {
        void onResponse(Request request, Response response);

        void onError(Request request, IOException e);
    }
}
