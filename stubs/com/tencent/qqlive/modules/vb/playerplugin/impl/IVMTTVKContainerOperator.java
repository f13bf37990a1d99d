// Stand-in for IVMTTVKContainerOperator of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public interface IVMTTVKContainerOperator {
    void addVideoContainerView(android.view.ViewGroup a0);
    android.view.ViewGroup removeVideoContainerView();
}
