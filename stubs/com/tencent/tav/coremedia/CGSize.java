// Stand-in for CGSize of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.coremedia;

public class CGSize {
    public static final com.tencent.tav.coremedia.CGSize CGSizeZero = new CGSize(0F, 0F);
    public float height;
    public float width;
    public CGSize(float a0, float a1) { width = a0; height = a1; }
    public CGSize(int a0, int a1) { width = a0; height = a1; }
    protected CGSize() { }
}
