// Stand-in for RequestCaptureImageEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.intent;

public class RequestCaptureImageEvent {
    public int height;
    public java.lang.CharSequence id;
    public int width;
}
