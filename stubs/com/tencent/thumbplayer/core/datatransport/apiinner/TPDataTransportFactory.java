// Stand-in for TPDataTransportFactory of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.datatransport.apiinner;

public class TPDataTransportFactory {
    public static java.lang.Object getInstance() { return null; }
}
