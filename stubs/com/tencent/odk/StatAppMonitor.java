// Stand-in for StatAppMonitor of the stats SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.odk;

public class StatAppMonitor {
    public java.lang.String getInterfaceName() { return null; }
    public long getMillisecondsConsume() { return 0; }
    public long getReqSize() { return 0; }
    public long getRespSize() { return 0; }
    public long getResultType() { return 0; }
    public long getReturnCode() { return 0; }
    public long getSampling() { return 0; }
}
