// Stand-in for ITPDataTransportLogListener of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.datatransport.api;

public class ITPDataTransportLogListener {
    public void d(java.lang.String a0, java.lang.String a1) {}
    public void e(java.lang.String a0, java.lang.String a1) {}
    public void i(java.lang.String a0, java.lang.String a1) {}
    public void w(java.lang.String a0, java.lang.String a1) {}
}
