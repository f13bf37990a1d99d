// Stand-in for TPDataTransportTaskParam of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.datatransport.aidl;

public class TPDataTransportTaskParam {
    public TPDataTransportTaskParam(java.util.ArrayList a0, java.util.Map a1) { }
    protected TPDataTransportTaskParam() { }
}
