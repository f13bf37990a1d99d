// Stand-in for Response of the player SDK's http client, which is not served: a plain response holder.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

import java.util.List;
import java.util.Map;

public class Response {
    public final Map<String, List<String>> headers;
    public final byte[] body;

    public Response(Map<String, List<String>> headers, byte[] body) {
        this.headers = headers;
        this.body = body;
    }
}
