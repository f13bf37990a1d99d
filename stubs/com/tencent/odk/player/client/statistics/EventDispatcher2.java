// Stand-in for EventDispatcher2 of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.player.client.statistics;

public class EventDispatcher2 {
}
