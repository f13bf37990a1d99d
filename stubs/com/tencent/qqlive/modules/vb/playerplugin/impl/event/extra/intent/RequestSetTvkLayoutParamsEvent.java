// Stand-in for RequestSetTvkLayoutParamsEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent;

public class RequestSetTvkLayoutParamsEvent {
    public com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams layoutParams;
    public static class VmtTvkLayoutParams {
        public int getBottomMargin() { return 0; }
        public int getHeight() { return 0; }
        public int getLeftMargin() { return 0; }
        public int getRightMargin() { return 0; }
        public int getTopMargin() { return 0; }
        public int getWidth() { return 0; }
    }
}
