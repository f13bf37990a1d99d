// Stand-in for IVMTPlayerInfoCallback of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public class IVMTPlayerInfoCallback {
    public boolean onTouchEvent(android.view.View a0, android.view.MotionEvent a1) { return false; }
}
