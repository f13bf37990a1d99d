// Stand-in for IVMTLoginStateChangedListener of the player/view module SDK, which is not served: hears login state changes.
package com.tencent.qqlive.modules.vb.playerplugin.impl.extra;

public interface IVMTLoginStateChangedListener {
    void onLoginStateChanged(boolean isLogin);
}
