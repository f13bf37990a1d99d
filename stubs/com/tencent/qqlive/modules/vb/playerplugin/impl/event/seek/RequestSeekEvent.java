// Stand-in for RequestSeekEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.seek;

public class RequestSeekEvent {
    public java.lang.Object getPosition() { return null; }
    public long getType() { return 0; }
    public long isAutoPlay() { return 0; }
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public static @interface SeekType {
    }
}
