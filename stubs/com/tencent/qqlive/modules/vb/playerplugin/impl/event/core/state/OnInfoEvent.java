// Stand-in for OnInfoEvent of the player/view module SDK, which is not served: a player info notice (what, extra, when).
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.core.state;

public class OnInfoEvent extends com.tencent.qqlive.modules.vb.playerplugin.impl.base.BasePlayerStateEvent {
    private int what;
    private java.lang.Object extra;
    private long updateTime;

    public OnInfoEvent(int what, java.lang.Object extra, long updateTime) {
        this.what = what;
        this.extra = extra;
        this.updateTime = updateTime;
    }

    protected OnInfoEvent() { }

    public int getWhat() { return what; }

    public java.lang.Object getExtra() { return extra; }

    public long getUpdateTime() { return updateTime; }
}
