// Stand-in for StreamCallback of the player SDK's http client, which is not served.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface StreamCallback {
    void onHeaders(Map<String, List<String>> headers) throws IOException;

    void onData(byte[] data, int size) throws IOException;

    void onComplete() throws IOException;
}
