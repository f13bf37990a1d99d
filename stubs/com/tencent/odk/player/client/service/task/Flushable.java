// Stand-in for Flushable of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.service.task;

public interface Flushable {
    default void flush() {}
}
