// Stand-in for VBImageType of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export.enums;

public class VBImageType {
    public static final int ANIMATED = 14001;
    public static final int STATIC = 14002;
}
