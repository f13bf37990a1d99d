// Stand-in for TPDataTransportBizIdCreator of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.datatransport.apiinner;

public class TPDataTransportBizIdCreator {
    public static java.lang.Object getInstance() { return null; }
}
