// Stand-in for TPHdrCapAttribute of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.capability;

public class TPHdrCapAttribute {
    public java.util.Set<java.lang.Integer> getSupportedMappingTypes() { return null; }
}
