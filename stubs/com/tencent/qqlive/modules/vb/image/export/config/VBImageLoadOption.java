// Stand-in for VBImageLoadOption of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export.config;

public class VBImageLoadOption {
    public void setResizeOption(com.tencent.qqlive.modules.vb.image.export.config.VBImageResizeOption a0) {}
}
