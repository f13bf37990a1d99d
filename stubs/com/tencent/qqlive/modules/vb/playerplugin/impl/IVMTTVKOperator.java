// Stand-in for IVMTTVKOperator of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public interface IVMTTVKOperator {
    default com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase acquireVideoView() { return null; }
    default void addVideoContainerView(java.lang.Object a0) {}
    default android.view.ViewGroup removeVideoContainerView() { return null; }
    default boolean restoreVideoView(java.lang.Object a0) { return false; }
}
