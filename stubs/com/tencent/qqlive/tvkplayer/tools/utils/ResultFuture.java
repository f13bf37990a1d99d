// Stand-in for ResultFuture of the player SDK, which is not served: a result that can be waited for.
package com.tencent.qqlive.tvkplayer.tools.utils;

public interface ResultFuture {
    Object getResult(long timeoutMs) throws Throwable;
}
