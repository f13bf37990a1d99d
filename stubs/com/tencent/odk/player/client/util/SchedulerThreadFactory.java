// Stand-in for SchedulerThreadFactory of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.util;

public class SchedulerThreadFactory {
}
