// Stand-in for TPHdrCapability of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.capability;

public class TPHdrCapability {
    public static com.tencent.thumbplayer.api.capability.TPHdrCapAttribute getHdrCapAttribute(int a0) { return null; }
}
