// Stand-in for URLAsset of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.asset;

public class URLAsset extends com.tencent.tav.asset.Asset {
    public URLAsset(java.lang.Object a0) { }
    public URLAsset(java.lang.String a0) { }
    protected URLAsset() { }
}
