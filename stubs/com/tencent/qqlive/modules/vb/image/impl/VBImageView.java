// Stand-in for VBImageView of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl;

public class VBImageView {
    public static int getViewDesignWidth(android.content.Context a0, int a1, com.tencent.qqlive.modules.vb.image.impl.VBImageView.WidthPercentageType a2) { return 0; }
    public static class WidthPercentageType {
        public static final com.tencent.qqlive.modules.vb.image.impl.VBImageView.WidthPercentageType WIDTH_PERCENTAGE_TYPE_0PER = null;
    }
}
