// Stand-in for CIImage of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.ciimage;

public class CIImage {
    public CIImage(com.tencent.tav.coremedia.TextureInfo a0) { }
    public CIImage(String imagePath, com.tencent.tav.coremedia.CGSize renderSize) { }
    protected CIImage() { }
}
