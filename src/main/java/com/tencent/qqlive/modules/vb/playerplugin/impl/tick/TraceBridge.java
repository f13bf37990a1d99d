/*
 * Holds one process-wide IVmtTraceBridge in a static field; setTraceBridge stores it,
 * getTraceBridge returns it, and it is null until set.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl.tick;

import com.tencent.qqlive.modules.vb.playerplugin.export.trace.IVmtTraceBridge;

/**
 * [Tick()]桥接类
 */
public class TraceBridge {
    public static IVmtTraceBridge sTraceBridge;

    public static void setTraceBridge(IVmtTraceBridge traceBridge) {
        sTraceBridge = traceBridge;
    }

    public static IVmtTraceBridge getTraceBridge() {
        return sTraceBridge;
    }
}
