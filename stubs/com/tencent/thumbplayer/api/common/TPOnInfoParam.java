// Stand-in for TPOnInfoParam of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

public class TPOnInfoParam {
    public long getLongParam1() { return 0; }
    public java.lang.Object getObjParam() { return null; }
}
