// Stand-in for Asset of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.asset;

public class Asset {
    public com.tencent.tav.coremedia.CMTime getDuration() { return null; }
    public com.tencent.tav.coremedia.CGSize getNaturalSize() { return null; }
    public int getPreferRotation() { return 0; }
}
