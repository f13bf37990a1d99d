// Stand-in for AEBodyBeauty of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.ttpicmodule;

public class AEBodyBeauty {
    public void apply(int a0) {}
    public void clear() {}
    public com.tencent.aekit.openrender.internal.Frame render(com.tencent.aekit.openrender.internal.Frame a0) { return null; }
    public void setBodyBeautyStrength(int a0, int a1) {}
    public void setBodyBeautyStrength(java.lang.Integer a0, java.lang.Integer a1) {}
    public void setRenderMode(int a0, int a1) {}
}
