// Stand-in for NetworkSwitchManager of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk.client.service.core.data;

public class NetworkSwitchManager {
    public long getDuration() { return 0; }
    public long getDurationAlt() { return 0; }
    public long getInterval1() { return 0; }
    public long getInterval2() { return 0; }
    public long getLastStartTime() { return 0; }
    public long getSessionIndex() { return 0; }
    public long getStartTime() { return 0; }
    public int getTimeMark1() { return 0; }
    public int getTimeMark2() { return 0; }
}
