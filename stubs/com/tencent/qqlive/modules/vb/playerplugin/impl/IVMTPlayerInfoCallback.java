// Stand-in for IVMTPlayerInfoCallback of the player/view module SDK, which is not served: hears touch events on the player view.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public interface IVMTPlayerInfoCallback {
    boolean onTouchEvent(android.view.View view, android.view.MotionEvent event);
}
