// Stand-in for VBImageResizeOption of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export.config;

public class VBImageResizeOption {
    public VBImageResizeOption(int a0, int a1, float a2, float a3) { }
    protected VBImageResizeOption() { }
}
