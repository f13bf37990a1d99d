// Stand-in for HttpApi of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public abstract class HttpApi implements com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor {
    public abstract void execute(ITVKHttpProcessor.TVKHttpRequest request, Callback callback) throws IOException;

    public interface Callback {
        void onResponse(Map<String, List<String>> headers, byte[] buffer, int readSize) throws IOException;

        void onFailure(IOException e);

        void onFinish();
    }
}
