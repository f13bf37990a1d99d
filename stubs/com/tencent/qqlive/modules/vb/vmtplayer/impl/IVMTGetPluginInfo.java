// Stand-in for IVMTGetPluginInfo of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl;

public interface IVMTGetPluginInfo {
    default java.lang.Object getPluginData(java.lang.Object a0, java.lang.Object a1) { return null; }
    default java.lang.Object getPluginInfo(java.lang.Object a0) { return null; }
    default java.lang.Object observable(java.lang.Object a0, java.lang.Object a1) { return null; }
    default java.lang.Object observe(java.lang.Object a0, java.lang.Object a1, boolean a2, java.lang.Object a3, java.lang.Object a4) { return null; }
    default java.lang.Object observe(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    void removeObservers(java.lang.Object a0);
}
