// Stand-in for VBRequestListenerAdapter of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.listener;

public class VBRequestListenerAdapter {
    public VBRequestListenerAdapter(com.tencent.qqlive.modules.vb.image.impl.VBImageLoadCollector a0) { }
    protected VBRequestListenerAdapter() { }
}
