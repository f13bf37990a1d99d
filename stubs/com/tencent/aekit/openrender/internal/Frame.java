// Stand-in for Frame of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.openrender.internal;

public class Frame {
    public com.tencent.aekit.openrender.internal.Frame h;
    public int height;
    public int i;
    public int j;
    public int width;
    public void b(int a0, int a1, int a2, double a3) {}
    public void d() {}
    public int f() { return 0; }
    public int i() { return 0; }
    public void l(int a0, int a1, int a2) {}
    public void n() {}
    public void release() {}
    public void unlock() {}
}
