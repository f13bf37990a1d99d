// Stand-in for EventNameMapper of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.eventname;

public class EventNameMapper {
    public static java.lang.String getEventName(int a0) { return null; }
}
