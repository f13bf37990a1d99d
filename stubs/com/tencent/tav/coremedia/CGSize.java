// Stand-in for CGSize of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.coremedia;

public class CGSize {
    public static final com.tencent.tav.coremedia.CGSize CGSizeZero = null;
    public float height;
    public float width;
    public CGSize(float a0, float a1) { }
    public CGSize(int a0, int a1) { }
    protected CGSize() { }
}
