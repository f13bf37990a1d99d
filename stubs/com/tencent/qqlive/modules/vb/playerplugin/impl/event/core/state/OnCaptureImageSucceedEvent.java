// Stand-in for OnCaptureImageSucceedEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state;

public class OnCaptureImageSucceedEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    public OnCaptureImageSucceedEvent(int a0, int a1, int a2, android.graphics.Bitmap a3) { }
    protected OnCaptureImageSucceedEvent() { }
}
