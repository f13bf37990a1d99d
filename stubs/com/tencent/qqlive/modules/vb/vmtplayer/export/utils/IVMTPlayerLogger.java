// Stand-in for IVMTPlayerLogger of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.export.utils;

public interface IVMTPlayerLogger {
    default java.lang.Object d(java.lang.String a0, java.lang.String a1) { return null; }
    default java.lang.Object e(java.lang.String a0, java.lang.String a1) { return null; }
    default java.lang.Object e(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { return null; }
    default java.lang.Object i(java.lang.String a0, java.lang.String a1) { return null; }
    default java.lang.Object w(java.lang.String a0, java.lang.String a1) { return null; }
}
