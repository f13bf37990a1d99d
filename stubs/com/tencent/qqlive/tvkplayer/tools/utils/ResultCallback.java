// Stand-in for ResultCallback of the player SDK, which is not served: receives a result or an error.
package com.tencent.qqlive.tvkplayer.tools.utils;

public interface ResultCallback {
    void setResult(Object result);

    void setError(Throwable error);
}
