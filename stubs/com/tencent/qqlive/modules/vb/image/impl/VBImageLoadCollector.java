// Stand-in for VBImageLoadCollector of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl;

public class VBImageLoadCollector {
    public void addRecordInfoListener(com.tencent.qqlive.modules.vb.image.export.listeners.VBImageRecordInfoListener a0) {}
    public void renderEnd() {}
    public void reset() {}
}
